package com.u8.sdk;

import android.util.Log;

/**
 * Puts the channel's platform app id and child game id into U8SDK's SDKParams, where the push
 * plug-in reads them as "platform" and "cAppID".
 */
public class ChangeSdkParamTask {

	private String platformAppId;
	private String cGameId;

	public ChangeSdkParamTask(String platformAppId, String cGameId) {
		this.platformAppId = platformAppId;
		this.cGameId = cGameId;
	}

	public void execute() {
		SDKParams params = U8SDK.getInstance().getSDKParams();
		params.put("platform", platformAppId);
		params.put("cAppID", cGameId);
		Log.d("U8SDK", "sdk params changed, platform:" + platformAppId + " cAppID:" + cGameId);
	}
}
