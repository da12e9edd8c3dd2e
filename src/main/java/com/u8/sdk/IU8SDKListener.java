/*
 * Events U8SDK hands to the game; each registered listener gets every event.
 */
package com.u8.sdk;

import com.u8.sdk.verify.UToken;

public interface IU8SDKListener {

	public void onInitResult(InitResult result);

	public void onSwitchAccount();

	public void onSwitchAccount(String result);

	public void onLogout();

	public void onLoginResult(String result);

	public void onPayResult(PayResult result);

	/**
	 * Arrives on the main thread after the background account check that each onLoginResult
	 * starts.
	 */
	public void onAuthResult(UToken token);

	public void onResult(int code, String result);

	public void onExitGame(Boolean isExit);

	public void onBindPhoneResult(String info);
}
