// Stand-in for the channel SDK's GameUExitListener (see GameUSDK).
package com.game.usdk.listener;

public interface GameUExitListener {

    void exitSuccess();
}
