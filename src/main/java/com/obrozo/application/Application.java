/*
 * Application subclass that runs the parent setup, installs MultiDex, keeps the application
 * context in a static field, starts the xUtils library, and copies the Walle channel into both
 * Config classes when it is not empty.
 */
package com.obrozo.application;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.meituan.android.walle.WalleChannelReader;
import com.obrozo.config.Config;
import com.obrozo.config.Tools;

import org.xutils.x;

public class Application extends com.obrozo.newbet.application.Application {
	public static Context getApplication;

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		MultiDex.install(base);
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// This static field is null until onCreate reaches this line, so any code that reads it
		// earlier gets null.
		getApplication = getApplicationContext();

		init();
		x.Ext.init(this);

		// Both Config classes are changed only when the channel is not empty, so otherwise they
		// keep whatever channel value they already had.
		if (Tools.notEmpty(WalleChannelReader.getChannel(getApplicationContext()))) {
			Config.channel = WalleChannelReader.getChannel(getApplicationContext());
			com.obrozo.newbet.config.Config.channel = WalleChannelReader.getChannel(getApplicationContext());
		}
	}

	private void init() {
	}

}
