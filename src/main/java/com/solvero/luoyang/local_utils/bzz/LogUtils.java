/*
 * Prints debug messages under one fixed tag through a single lazily created, shared instance, and
 * prints only when the build flag allows it.
 */
package com.solvero.luoyang.local_utils.bzz;

import android.util.Log;

import com.solvero.luoyang.BuildConfig;

/**
 * Debug log, switched by BuildConfig.LOG.
 */
public class LogUtils {

    private static final String TAG = "LogUtils";
    private static LogUtils instance;

    /**
     * Synchronized, so concurrent first calls still create just one instance.
     */
    public static synchronized LogUtils getInstance() {
        if (instance == null) {
            instance = new LogUtils();
        }
        return instance;
    }

    public void d(String msg) {
        if (BuildConfig.LOG) {
            Log.d(TAG, msg);
        }
    }
}
