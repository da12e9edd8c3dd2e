/*
 * Every callback does nothing, so a caller can subclass this listener and override only the U8 SDK
 * events it needs, such as login, pay, logout, exit or bind-phone results.
 */
package com.u8.sdk;

import com.u8.sdk.verify.UToken;

public class DefaultU8SDKListener implements IU8SDKListener {

	@Override
	public void onInitResult(InitResult result) {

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
	public void onLoginResult(String result) {

	}

	@Override
	public void onPayResult(PayResult result) {

	}

	@Override
	public void onAuthResult(UToken token) {
		
	}

	@Override
	public void onResult(int code, String result) {

	}

	@Override
	public void onExitGame(Boolean isExit) {

	}

	@Override
	public void onBindPhoneResult(String info) {

	}

}
