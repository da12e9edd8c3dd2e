/*
 * Application lifecycle listener that initializes the BuglySDK singleton when the proxy
 * application is created; the other callbacks do nothing.
 */
package com.lorvito.tool.bugly;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.u8.sdk.IApplicationListener;

public class BuglyProxyApplication implements IApplicationListener {

    private static final String TAG = "Bugly";

    @Override
    public void onProxyCreate() {
        Log.d(TAG, "onProxyCreate start ");
        // Runs between the start and end log lines.
        BuglySDK.getInstance().initSDK();
        Log.d(TAG, "onProxyCreate end  ");
    }

    @Override
    public void onProxyAttachBaseContext(Context base) {

    }

    @Override
    public void onProxyConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onProxyTerminate() {

    }
}
