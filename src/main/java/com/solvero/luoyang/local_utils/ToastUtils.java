/*
 * Shows msg as a long-duration Android toast in the given context.
 */
package com.solvero.luoyang.local_utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void l(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
