package com.solvero.luoyang.live.utils;

/**
 * 防止连续点击: true when at least a second has passed since the last accepted click, which is
 * then the last accepted one.
 */
public class ClickUtils {

    private static final long MIN_DELAY_TIME = 1000;
    private static long lastClickTime;

    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
