// Stand-in for the channel SDK's GameUGoPageListener (see GameUSDK).
package com.game.usdk.listener;

public interface GameUGoPageListener {

    void performSuccess(int feature);

    void performFail(int feature, String msg);
}
