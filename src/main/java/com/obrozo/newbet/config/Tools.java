package com.obrozo.newbet.config;

/**
 * 工具类: com.obrozo.config.Tools plus the click guard.
 */
public class Tools extends com.obrozo.config.Tools {
    private static long lastClickTime;

    /**
     * @return true when the click is taken, false when it comes within 500 ms of the last one taken
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 500) {
            return false;
        }
        lastClickTime = time;
        return true;
    }
}
