/*
 * Converts dp to whole pixels with the screen density, rounding to nearest.
 */
package com.solvero.luoyang.local_utils.bzz;

import android.content.Context;

public class ScreenTool {

    public static int dpTopx(Context context, float dp) {
        // Adding 0.5 before the cast rounds: 3dp at density 1.5 gives 4.5, plus 0.5 is 5.0, so 5
        // px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
