/*
 * Provides one lifecycle callbacks object that, once registered on the Application, sets each new
 * activity's resource locale to the JVM default locale as that activity is created.
 */
package com.obrozo.newbet.config;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.Locale;

/**
 * 多语言: the app follows the system language.
 */
public class MultiLanguageUtils {

    /**
     * 监控切换语言: each activity created takes the current system language.
     */
    public static Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            Resources resources = activity.getResources();
            Configuration configuration = resources.getConfiguration();
            // Locale.getDefault is read again at each creation, so a changed system language
            // reaches every activity created afterwards.
            configuration.setLocale(Locale.getDefault());
            // updateConfiguration changes the activity's Resources in place. Activities already
            // running are not touched by this callback.
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }

        // The other callbacks do nothing.
        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };
}
