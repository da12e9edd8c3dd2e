// Stand-in for the channel SDK's GameUSwitchAccountListener (see GameUSDK).
package com.game.usdk.listener;

public interface GameUSwitchAccountListener {

    void logoutSuccess();

    void logoutFail(int code, String msg);
}
