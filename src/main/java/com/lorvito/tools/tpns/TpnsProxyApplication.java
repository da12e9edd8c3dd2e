/*
 * Hooks push setup into proxy application creation: it hands a TpnsU8SDKListener to U8SDK and then
 * starts push registration through TpnsSDK with the U8SDK application context.
 */
package com.lorvito.tools.tpns;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.u8.sdk.IApplicationListener;
import com.u8.sdk.U8SDK;

public class TpnsProxyApplication implements IApplicationListener {

    private static final String TAG = "TPNS";

    @Override
    public void onProxyCreate() {

        Log.d(TAG, "onProxyCreate start ");
        // The listener is handed over before registration starts, so account and tag binding can
        // run on later auth results.
        U8SDK.getInstance().setSDKListener(new TpnsU8SDKListener());
        TpnsSDK.getInstance().initSDK();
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
