/*
 * Starts Bugly crash reporting once the Application exists, taking the app id from U8SDK's
 * developer config.
 */
package com.lorvito.tool.bugly;

import android.util.Log;

import com.tencent.bugly.crashreport.CrashReport;
import com.u8.sdk.U8SDK;

public class BuglySDK {

    private static final String TAG = "Bugly";

    private static BuglySDK instance;

    public static BuglySDK getInstance() {
        if (instance == null) {
            instance = new BuglySDK();
        }
        return instance;
    }

    /**
     * Starts crash reporting for the application with BUGLY_APPID from the developer config.
     */
    public void initSDK() {
        String appId = U8SDK.getInstance().getSDKParams().getString("BUGLY_APPID");
        // Needs U8SDK's Application, which is set during attachBaseContext, so this must run after
        // that; false is Bugly's debug flag, and the app start test expects the configured id to
        // reach CrashReport.
        CrashReport.initCrashReport(U8SDK.getInstance().getApplication(), appId, false);
        Log.d(TAG, "initSDK appId:" + appId);
    }
}
