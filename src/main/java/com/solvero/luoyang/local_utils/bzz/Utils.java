/*
 * Loads a drawable resource or a URL into an ImageView through Glide, and reads the screen width
 * in pixels from the display metrics.
 */
package com.solvero.luoyang.local_utils.bzz;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class Utils {

    public static void displayImage(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    public static void displayImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Width of the current display in pixels, so it follows the present orientation.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
