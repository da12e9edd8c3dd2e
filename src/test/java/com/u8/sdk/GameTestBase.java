/*
 * One local account server serves every test in a class. startGame builds an activity, installs a
 * listener that stores each callback in told, initResult or token, then makes the start calls in
 * order. login and waitFor pump the main looper until a condition holds or about five seconds
 * pass. After each test the static instance fields of five classes are set to null, so every test
 * starts them again.
 */
package com.u8.sdk;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.game.usdk.GameUSDK;
import com.lorvito.tools.tpns.TpnsSDK;
import com.u8.sdk.verify.UToken;
import com.u8.server.AccountServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts the game as a game does (U8SDK.init, its listener, Game37SDK.initSDK, onCreate forwarded)
 * and records what its listener is told. The application itself is started by Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	private static AccountServer server;

	/**
	 * Callbacks in arrival order, each as a short text such as "logout" or "exit true"; init and
	 * auth results go to their own fields instead.
	 */
	protected final List<String> told = new ArrayList<>();
	protected InitResult initResult;
	protected UToken token;
	protected Activity activity;

	@BeforeClass
	public static void startAccountServer() throws Exception {
		server = new AccountServer(0);
	}

	@AfterClass
	public static void stopAccountServer() {
		server.stop();
	}

	/** A new process for the next test: the singletons start again. */
	@After
	public void resetSingletons() throws Exception {
		for (Class<?> c : new Class<?>[] {U8SDK.class, Game37SDK.class, GameUSDK.class, TpnsSDK.class, ReportLimit.class}) {
			// setAccessible lets reflection write the field even if it is not public. A class
			// without a field named instance makes getDeclaredField throw, which fails the
			// teardown.
			Field instance = c.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		}
	}

	/** With gameFirst, Game37SDK is first used before U8SDK.init. */
	protected void startGame(boolean gameFirst) {
		// setup drives the activity through create, start and resume before get returns it.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		U8SDK.getInstance().getSDKParams().put("U8_AUTH_URL", server.getUrl());
		U8SDK.getInstance().setSDKListener(new DefaultU8SDKListener() {
			public void onInitResult(InitResult result) { initResult = result; }
			public void onLogout() { told.add("logout"); }
			public void onLoginResult(String result) { told.add("login " + result); }
			public void onAuthResult(UToken result) { token = result; }
			public void onResult(int code, String result) { told.add(code + " " + result); }
			public void onExitGame(Boolean isExit) { told.add("exit " + isExit); }
			public void onBindPhoneResult(String info) { told.add("bind " + info); }
		});
		// Calling getInstance here creates Game37SDK before U8SDK.init runs, so tests can cover
		// the other start order.
		if (gameFirst) {
			Game37SDK.getInstance();
		}
		U8SDK.getInstance().init(activity);
		Game37SDK.getInstance().initSDK(activity);
		U8SDK.getInstance().onCreate(null);
	}

	protected void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Logs in and waits for the account server's answer. */
	protected void login() throws InterruptedException {
		// Cleared first so a token left by an earlier login can't end the wait at once.
		token = null;
		Game37SDK.getInstance().login();
		waitFor(() -> token != null);
	}

	protected void waitFor(BooleanSupplier done) throws InterruptedException {
		// 250 passes with a 20 ms sleep give about five seconds. The looper is idled before each
		// check, so work posted to the main thread runs before the condition is read.
		for (int i = 0; i < 250; i++) {
			idle();
			if (done.getAsBoolean()) {
				return;
			}
			Thread.sleep(20);
		}
		fail("timed out");
	}
}
