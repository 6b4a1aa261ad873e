package com.obrozo.config;

import android.app.Activity;
import android.view.View;

/**
 * 状态栏: the newbet StatusBarUtil plus the two forms only this part uses.
 */
public class StatusBarUtil extends com.obrozo.newbet.config.StatusBarUtil {

    /**
     * 透明状态栏, 白色字体; the layout reaches under the bar
     */
    public static void setTransparent(Activity activity) {
        setStatusBar(activity, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * 透明状态栏, 黑色字体; the layout stays below the bar
     */
    public static void setTransparentBlacks(Activity activity) {
        setStatusBar(activity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
