// Stand-in for the push service's settings (see XGPushManager).
package com.tencent.android.tpush;

import android.content.Context;
import android.util.Log;

public class XGPushConfig {

    public static void enableDebug(Context context, boolean debug) {
        Log.d("XGPush", "enableDebug " + debug + " for " + context.getPackageName());
    }
}
