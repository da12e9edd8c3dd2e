// Stand-in for the channel SDK's GameUInitListener (see GameUSDK).
package com.game.usdk.listener;

public interface GameUInitListener {

    void initSuccess();

    void initFail(int code, String msg);
}
