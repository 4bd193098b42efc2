/*
 * Starts an activity of a given class from any context, copying the optional extras into the
 * intent.
 */
package com.solvero.luoyang.local_utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActivityUtils {

    /**
     * 页面跳转; extras may be null.
     */
    public static void jumpToActivity(Context context, Class<?> cls, Bundle extras) {
        Intent intent = new Intent(context, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }
}
