/*
 * Stand-in for the channel's SDK (sign-in, payment, data reports), which is not served anywhere.
 * It has no UI and no server: init reads its ids from the app's developer_config.properties,
 * login signs in this device's channel user (an id made once and kept on the device), pay
 * answers unpaid unless a test calls setPaid, reports and lifecycle calls are only logged.
 */
package com.game.usdk;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.game.usdk.listener.GameUExitListener;
import com.game.usdk.listener.GameUGoPageListener;
import com.game.usdk.listener.GameUInitListener;
import com.game.usdk.listener.GameULoginListener;
import com.game.usdk.listener.GameULogoutListener;
import com.game.usdk.listener.GameUPayListener;
import com.game.usdk.listener.GameUSwitchAccountListener;
import com.game.usdk.model.GameUGameData;
import com.game.usdk.model.GameUOrder;
import com.game.usdk.model.GameUser;

import java.io.InputStream;
import java.util.Properties;
import java.util.UUID;

public class GameUSDK {

    private static final String TAG = "GameUSDK";

    private static GameUSDK instance;

    private boolean initialized;
    private String platformId;
    private String childGameId;
    private GameUser user;
    private boolean paid;
    private GameUSwitchAccountListener switchAccountListener;

    public static GameUSDK getInstance() {
        if (instance == null) {
            instance = new GameUSDK();
        }
        return instance;
    }

    public void init(Activity activity, GameUInitListener listener) {
        if (activity == null) {
            listener.initFail(-1, "activity is null");
            return;
        }
        Properties config = new Properties();
        try {
            InputStream in = activity.getAssets().open("developer_config.properties");
            config.load(in);
            in.close();
        } catch (Exception e) {
            listener.initFail(-2, "no config: " + e);
            return;
        }
        platformId = config.getProperty("USDK_PLATFORM_ID");
        childGameId = config.getProperty("USDK_CHILD_GAME_ID");
        initialized = true;
        listener.initSuccess();
    }

    public String getPlatformId() {
        return platformId;
    }

    public String getChildGameId() {
        return childGameId;
    }

    public void login(Activity activity, GameULoginListener listener) {
        if (!initialized) {
            listener.loginFail(-1, "not initialized");
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences("gameusdk", Activity.MODE_PRIVATE);
        String uid = prefs.getString("uid", null);
        if (uid == null) {
            uid = UUID.randomUUID().toString();
            prefs.edit().putString("uid", uid).apply();
        }
        user = new GameUser(uid + ":" + System.currentTimeMillis());
        listener.loginSuccess(user);
    }

    public void logout(Activity activity, GameULogoutListener listener) {
        if (user == null) {
            listener.logoutFail(-1, "not logged in");
            return;
        }
        user = null;
        listener.logoutSuccess();
    }

    public void setSwitchAccountListener(GameUSwitchAccountListener listener) {
        switchAccountListener = listener;
    }

    /**
     * Stands for the user's tap on "switch account" in the channel's own UI.
     */
    public void switchAccount() {
        if (user == null) {
            switchAccountListener.logoutFail(-1, "not logged in");
            return;
        }
        user = null;
        switchAccountListener.logoutSuccess();
    }

    public void performFeature(int feature, GameUGoPageListener listener) {
        if (user == null) {
            listener.performFail(feature, "not logged in");
        } else {
            listener.performSuccess(feature);
        }
    }

    public void openWebView(String url, GameUGoPageListener listener) {
        if (TextUtils.isEmpty(url)) {
            listener.performFail(0, "empty url");
        } else {
            listener.performSuccess(0);
        }
    }

    public void reportData(GameUGameData data) {
        Log.d(TAG, "reportData " + data);
    }

    public void pay(Activity activity, GameUOrder order, GameUPayListener listener) {
        Log.d(TAG, "pay " + order);
        if (paid) {
            listener.paySuccess();
        } else {
            listener.payFail(-1, "unpaid");
        }
    }

    /**
     * Only a test's own call makes pay answer paid.
     */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void exit(Activity activity, GameUExitListener listener) {
        listener.exitSuccess();
    }

    public void onCreate(Activity activity, Bundle savedInstanceState) {
        Log.d(TAG, "onCreate");
    }

    public void onStart() {
        Log.d(TAG, "onStart");
    }

    public void onPause() {
        Log.d(TAG, "onPause");
    }

    public void onResume() {
        Log.d(TAG, "onResume");
    }

    public void onNewIntent(Intent intent) {
        Log.d(TAG, "onNewIntent");
    }

    public void onStop() {
        Log.d(TAG, "onStop");
    }

    public void onDestroy() {
        Log.d(TAG, "onDestroy");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult");
    }

    public void onRestart() {
        Log.d(TAG, "onRestart");
    }

    public void onConfigurationChanged(Configuration newConfig) {
        Log.d(TAG, "onConfigurationChanged");
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d(TAG, "onRequestPermissionResult");
    }
}
