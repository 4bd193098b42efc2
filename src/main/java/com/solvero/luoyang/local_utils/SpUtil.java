/*
 * Stores and reads simple values in the private "config" preferences, one value per key.
 */
package com.solvero.luoyang.local_utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.solvero.luoyang.base.BaseApplication;

/**
 * SharedPreferences工具: the stored type follows the value, the read type follows the default.
 */
public class SpUtil {

    private static SharedPreferences sp() {
        return BaseApplication.getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static void setParam(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        // Checked in this order; any other type, including Double or null, is stored as its
        // string, so null becomes "null".
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        // apply writes in the background; a read right after sees the new value.
        editor.apply();
    }

    /**
     * The default must match the stored type: reading a String key with an Integer default throws
     * ClassCastException.
     */
    public static Object getParam(String key, Object defaultValue) {
        SharedPreferences sp = sp();
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // A null default falls through here and reads the value as a String.
        return sp.getString(key, (String) defaultValue);
    }
}
