/*
 * Application subclass whose lifecycle events each go to U8SDK after the framework's own handling;
 * U8SDK loads the config and passes the events on to the plug-in proxies.
 */
package com.u8.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * The game's Application: hands its events to U8SDK, which starts the plug-ins' proxies.
 */
public class U8Application extends Application {

	@Override
	protected void attachBaseContext(Context base) {
		// super runs first, so this Application has its base context before U8SDK stores it and
		// the proxies use it.
		super.attachBaseContext(base);
		U8SDK.getInstance().onAppAttachBaseContext(this, base);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		U8SDK.getInstance().onAppCreate();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		U8SDK.getInstance().onAppConfigurationChanged(newConfig);
	}

	@Override
	public void onTerminate() {
		// Android calls onTerminate only in emulated processes, not on devices.
		super.onTerminate();
		U8SDK.getInstance().onAppTerminate();
	}
}
