/*
 * The channel SDK's init outcome; SDKExit set tells the game to quit, as the init failure test
 * expects.
 */
package com.u8.sdk;

public class InitResult {

	private boolean SDKExit;
	private String extension;

	public boolean isSDKExit() {
		return SDKExit;
	}

	public void setSDKExit(boolean SDKExit) {
		this.SDKExit = SDKExit;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}
}
