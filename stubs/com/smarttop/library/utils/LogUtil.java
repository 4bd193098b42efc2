/*
 * Replacement for the smarttop address-selector library's LogUtil: only the members this app calls.
 */
package com.smarttop.library.utils;

import android.util.Log;

public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
