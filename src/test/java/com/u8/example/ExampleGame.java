/*
 * Runs a game's side of the SDK end to end under Robolectric. The Activity wires U8SDK and the
 * channel SDK in onCreate. The test then logs in, submits role data, pays, opens bind-phone and a
 * web page and sets a push tag and alias, printing every event the game's listener receives.
 */
package com.u8.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.lorvito.tools.tpns.TpnsPush;
import com.u8.sdk.DefaultU8SDKListener;
import com.u8.sdk.Game37SDK;
import com.u8.sdk.InitResult;
import com.u8.sdk.PayParams;
import com.u8.sdk.PayResult;
import com.u8.sdk.U8SDK;
import com.u8.sdk.UserExtraData;
import com.u8.sdk.verify.UToken;
import com.u8.server.AccountServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The example, not a test: a game's part only, under Robolectric as the host, with the account
 * stand-in listening. Run it with `mvn test -Dtest=ExampleGame`; it prints what the game is told.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

    public static class GameActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // init comes first so U8SDK's Activity is set before the channel SDK starts.
            U8SDK.getInstance().init(this);
            // Registered before initSDK so an init result reaches this listener.
            U8SDK.getInstance().setSDKListener(new DefaultU8SDKListener() {
                public void onInitResult(InitResult result) { say("onInitResult exit=" + result.isSDKExit()); }
                public void onSwitchAccount() { say("onSwitchAccount"); }
                public void onSwitchAccount(String result) { say("onSwitchAccount " + result); }
                public void onLogout() { say("onLogout"); }
                public void onLoginResult(String result) { say("onLoginResult " + result); }
                public void onPayResult(PayResult result) { say("onPayResult"); }
                public void onAuthResult(UToken token) { say("onAuthResult state=" + token.getState() + " user=" + token.getSdkUserID()); }
                public void onResult(int code, String result) { say("onResult " + code + " " + result); }
                public void onExitGame(Boolean isExit) { say("onExitGame " + isExit); }
                public void onBindPhoneResult(String info) { say("onBindPhoneResult " + info); }
            });
            Game37SDK.getInstance().initSDK(this);
            // Last, so callbacks the channel SDK registered during initSDK get onCreate; the
            // lifecycle test expects it in the GameUSDK log.
            U8SDK.getInstance().onCreate(savedInstanceState);
        }

        @Override
        protected void onStart() {
            super.onStart();
            U8SDK.getInstance().onStart();
        }

        @Override
        protected void onResume() {
            super.onResume();
            U8SDK.getInstance().onResume();
        }
    }

    private static void say(String what) {
        System.out.println("game told: " + what);
    }

    /**
     * Runs 25 rounds of queued main-thread work, sleeping 20 ms after each, about half a second in
     * all, so the background auth can finish and its onPostExecute can run.
     */
    private static void runMainLooper() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void run() throws Exception {
        AccountServer server = new AccountServer(0);
        // The config was loaded when the Application started, so this put replaces the file's auth
        // URL before login reads it.
        U8SDK.getInstance().getSDKParams().put("U8_AUTH_URL", server.getUrl());
        // setup drives create, start and resume, so the SDK is initialised and the listener
        // registered before login.
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        Game37SDK.getInstance().login();
        // Lets the login and the account check finish before role data is sent.
        runMainLooper();
        UserExtraData data = new UserExtraData();
        // Type 10 becomes report type 1001 in the report test.
        data.setDataType(10);
        data.setServerID(1);
        data.setRoleID("role-1");
        data.setRoleName("hero");
        Game37SDK.getInstance().submitExtraData(data);
        PayParams pay = new PayParams();
        pay.setOrderID("order-1");
        pay.setPrice(6);
        pay.setServerId("1");
        // The sign and time in this JSON go into the pay order.
        pay.setExt("{\"sign\":\"sign-1\",\"time\":1700000000}");
        Game37SDK.getInstance().pay(pay);
        Game37SDK.getInstance().showBindPhone();
        Game37SDK.getInstance().openActivity("https://page.example/notice");
        TpnsPush push = new TpnsPush(game);
        push.addTags("vip");
        push.addAlias("player-1");
        runMainLooper();
        server.stop();
    }
}
