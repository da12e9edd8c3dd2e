package com.u8.sdk.verify;

/**
 * The account server's answer to a channel login: state 1 with the user's channel id, else 0.
 */
public class UToken {

	private int state;
	private String sdkUserID;

	public UToken(int state, String sdkUserID) {
		this.state = state;
		this.sdkUserID = sdkUserID;
	}

	public int getState() {
		return state;
	}

	public String getSdkUserID() {
		return sdkUserID;
	}
}
