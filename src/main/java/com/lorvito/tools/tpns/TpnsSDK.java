/*
 * Lazily created singleton that wraps XGPushManager. initSDK stores a context and registers the
 * device; the token is set only in the asynchronous success callback, so getToken returns null
 * until registration succeeds. The account and tag methods use the stored context and so depend on
 * initSDK having run first. Each of them catches and logs exceptions instead of throwing.
 */
package com.lorvito.tools.tpns;

import android.content.Context;
import android.util.Log;

import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.u8.sdk.U8SDK;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class TpnsSDK {
    private static final String TAG = "IPNS";
    private Context context;
    private String token;

    private static TpnsSDK instance;

    /**
     * Creates the instance on the first call and returns it on every later call.
     */
    public static TpnsSDK getInstance() {
        if (instance == null) {
            instance = new TpnsSDK();
        }
        return instance;
    }



    public void initSDK() {
        initSDK(U8SDK.getInstance().getApplication());
    }

    public void initSDK(Context context) {
        // An existing token only produces a log line; registration still runs again.
        if (this.token != null) {
            Log.i(TAG, "推送已经初始了");
        }
        try {

            this.context = context;
            // 开启logcat输出，方便debug
            XGPushConfig.enableDebug(context, true);
            // 注册推送服务，成功后保存设备token
            XGPushManager.registerPush(context, new XGIOperateCallback() {
                @Override
                public void onSuccess(Object data, int flag) {
                    // Written from the push callback; getToken reads this field.
                    token = String.valueOf(data);
                    Log.d(TAG, "注册成功，设备token为：" + data);
                }

                @Override
                public void onFail(Object data, int errCode, String msg) {
                    Log.d(TAG, "注册失败，错误码：" + errCode + ",错误信息：" + msg);
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "推送初始化化失败", e);
        }
    }

    public String getToken() {
        return token;
    }

    public void clearAccounts() {
        try {
            XGPushManager.clearAccounts(context);
        } catch (Exception e) {
            Log.e(TAG, "clearAccounts fail", e);
        }
    }

    public void removeAccount(String account) {
        try {
            XGPushManager.delAccount(context, account);
        } catch (Exception e) {
            Log.e(TAG, "clearAccounts fail", e);
        }
    }

    public void setAccount(String accounts) {
        try {
            // The whole string is upserted as one account of the CUSTOM type.
            XGPushManager.upsertAccounts(this.context, accounts, XGPushManager.AccountType.CUSTOM.getValue());
        } catch (Exception e) {
            Log.e(TAG, "setAccount fail", e);
        }
    }

    public void addTags(String... tags) {
        try {
            // Duplicate tags collapse in the set before sending.
            Set<String> tagSet = new HashSet<>(Arrays.asList(tags));
            // The operation name gets the current time in milliseconds so that each call carries a
            // distinct name.
            XGPushManager.appendTags(context,"appendTags:"+System.currentTimeMillis() ,tagSet);
        } catch (Exception e) {
            Log.e(TAG, "addTags fail:" + tags, e);
        }
    }

    public void setTags(String... tags) {
        try {
            // Sets tags one call at a time; an exception stops the remaining tags.
            for (String tag : tags) {
                XGPushManager.setTag(context, tag);
            }
        } catch (Exception e) {
            Log.e(TAG, "addTags fail:" + tags, e);
        }
    }

    public void deleteTags(String... tags) {
        try {
            Set<String> tagSet = new HashSet<>(Arrays.asList(tags));
            // Same set and timestamped operation name as addTags, but for removal.
            XGPushManager.delTags(context, "cleanTags:"+System.currentTimeMillis(), tagSet);
        } catch (Exception e) {
            Log.e(TAG, "cleanTags fail:" + tags, e);
        }
    }
}
