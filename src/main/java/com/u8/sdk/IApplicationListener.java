package com.u8.sdk;

import android.content.Context;
import android.content.res.Configuration;

/**
 * A plug-in's hooks into the game's Application, created by U8SDK from the proxy list in
 * developer_config.properties.
 */
public interface IApplicationListener {

	public void onProxyAttachBaseContext(Context base);

	public void onProxyCreate();

	public void onProxyConfigurationChanged(Configuration newConfig);

	public void onProxyTerminate();
}
