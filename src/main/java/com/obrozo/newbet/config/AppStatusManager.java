/*
 * Keeps one shared instance holding an app start status, which stays -1 until setAppStatus changes
 * it.
 */
package com.obrozo.newbet.config;

/**
 * App 启动状态: 1 正常启动, -1 被系统回收后重建
 */
public class AppStatusManager {
    private static AppStatusManager appStatusManager = new AppStatusManager();
    private int appStatus = -1;

    public static AppStatusManager getInstance() {
        return appStatusManager;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
