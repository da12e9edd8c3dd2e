/*
 * Reacts only to successful U8SDK authorization. It binds the push account to the SDK user id and
 * tags the device with channel id and non-empty SDK params. The first time an account is seen on
 * this device, it adds a registration tag built from year, month and week. The other callbacks do
 * nothing.
 */
package com.lorvito.tools.tpns;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.u8.sdk.IU8SDKListener;
import com.u8.sdk.InitResult;
import com.u8.sdk.PayResult;
import com.u8.sdk.SDKParams;
import com.u8.sdk.U8SDK;
import com.u8.sdk.verify.UToken;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TpnsU8SDKListener implements IU8SDKListener {

    private static final String TAG = "TPNS-IU8SDKListener";
    /**
     * Preferences file whose keys are the accounts already seen on this device.
     */
    private static final String spName = "accountStore";
    /**
     * Pattern giving year, month and week of month, used in the registration tag.
     */
    private static final SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月W周");

    @Override
    public void onResult(int code, String result) {

    }

    @Override
    public void onInitResult(InitResult initResult) {

    }

    @Override
    public void onLoginResult(String result) {

    }

    @Override
    public void onSwitchAccount() {

    }

    @Override
    public void onSwitchAccount(String result) {

    }

    @Override
    public void onLogout() {

    }

    @Override
    public void onExitGame(Boolean exitCode) {

    }

    @Override
    public void onAuthResult(UToken uToken) {
        if (uToken != null) {
            // Only state 1 proceeds; every other state does nothing.
            if (uToken.getState() == 1) {
                try {
                    SDKParams sdkParams = U8SDK.getInstance().getSDKParams();
                    String account = uToken.getSdkUserID();
                    // A null user id becomes "" and is still bound as the account, but it skips
                    // the registration check below.
                    String uAccount = account == null ? "" : account;
                    int channelId = U8SDK.getInstance().getCurrChannel();
                    TpnsSDK.getInstance().setAccount(uAccount);
                    setTagFromSDKParam(sdkParams,"agent","agent-");
                    setTagFromSDKParam(sdkParams,"platform","plat-");
                    setTagFromSDKParam(sdkParams,"appID","appID-");
                    setTagFromSDKParam(sdkParams,"cAppID","cAppID-");
                    TpnsSDK.getInstance().setTags("channelId-"+channelId);
                    //判断是否为注册，还是登陆
                    SharedPreferences mSpf = U8SDK.getInstance().getContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
                    // The first auth of account "1001" stores key "1001" with value 1 and adds
                    // "reg-" plus the current year/month/week. A later auth finds the key and adds
                    // nothing.
                    if(!"".equals(uAccount)&&!mSpf.contains(uAccount)){
                        SharedPreferences.Editor edit = mSpf.edit();
                        edit.putInt(uAccount,1);
                        edit.apply();
                        TpnsSDK.getInstance().addTags("reg-"+format.format(new Date()));
                    }
                    Log.d(TAG, "onAuthResult: add account:" + uAccount + " channelId:" + channelId + " ");
                } catch (Exception e) {
                    // An exception in any step abandons the steps after it.
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Adds prefix + value as a tag, for example "agent-" + "abc" gives "agent-abc"; null or empty
     * values are skipped.
     */
    private void setTagFromSDKParam(SDKParams sdkParams,String key,String pre){
        String value = sdkParams.getString(key);
        if(!TextUtils.isEmpty(value)){
            TpnsSDK.getInstance().setTags(pre+value);
        }
    }
    @Override
    public void onPayResult(PayResult payResult) {

    }

    @Override
    public void onBindPhoneResult(String result) {

    }

}
