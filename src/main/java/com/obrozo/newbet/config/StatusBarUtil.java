/*
 * Makes an activity's status bar transparent by setting window flags and system UI visibility
 * flags.
 */
package com.obrozo.newbet.config;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏
 */
public class StatusBarUtil {

    /**
     * 透明状态栏, 黑色字体; the layout reaches under the bar
     */
    public static void setTransparentBlack(Activity activity) {
        setStatusBar(activity, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    protected static void setStatusBar(Activity activity, int flags) {
        Window window = activity.getWindow();
        // Clearing translucent status and turning on bar backgrounds lets setStatusBarColor take
        // effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // setSystemUiVisibility replaces every flag, so any flags set earlier on the decor view
        // are lost.
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
