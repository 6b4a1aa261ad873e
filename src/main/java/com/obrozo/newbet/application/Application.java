/*
 * Runs once per process start to set up shared state. It stores the application context in a
 * static field and initialises the xUtils library with this application. It starts X5 web core
 * setup through QbSdk, with a callback that only logs whether the core loaded. It registers
 * MultiLanguageUtils.callbacks for the lifecycle events of every activity.
 */
package com.obrozo.newbet.application;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;
import com.obrozo.newbet.config.MultiLanguageUtils;

import org.xutils.x;

public class Application extends MultiDexApplication {
    /**
     * Set only in onCreate, so any read before then, such as one from attachBaseContext, sees
     * null.
     */
    public static Context getApplication; // 全局上下文
    public String TAG = "test";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getApplication = getApplicationContext();
        x.Ext.init(this);
        //x5内核初始化回调
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean isX5Loaded) {
                //x5內核初始化完成的回调，为true表示x5内核加载成功
                Log.d("app", " onViewInitFinished is " + isX5Loaded);
            }
            @Override
            public void onCoreInitFinished() {
            }
        };
        //x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);
        // 监控切换语言
        registerActivityLifecycleCallbacks(MultiLanguageUtils.callbacks);
    }
}
