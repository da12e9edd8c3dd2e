// Stand-in for the channel SDK's GameULogoutListener (see GameUSDK).
package com.game.usdk.listener;

public interface GameULogoutListener {

    void logoutSuccess();

    void logoutFail(int code, String msg);
}
