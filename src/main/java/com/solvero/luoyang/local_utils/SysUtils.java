/*
 * Small system helpers: app version name, dp-to-pixel conversion and the app's storage directory.
 */
package com.solvero.luoyang.local_utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;

public class SysUtils {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string when the package lookup fails.
            return "";
        }
    }

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to nearest: 1 dp at density 1.5 gives 2.0, so 2 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The app's own writable directory, created if needed.
     */
    public static File getAppRootDir(Context context) {
        // External storage may be unavailable, in which case internal files storage is used.
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        return dir;
    }
}
