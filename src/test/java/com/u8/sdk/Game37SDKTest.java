/*
 * Checks the channel SDK adapter from the game's side: told is the list of code-and-message lines
 * the game heard, and the GameUSDK and u8sdk_37game logs show what reached the channel SDK. The
 * tests cover init, login, logout and account switch, bind phone, web pages, role data reports
 * with their per-type limit, pay and exit.
 */
package com.u8.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.game.usdk.GameUSDK;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Game37SDKTest extends GameTestBase {

	private static List<String> logs(String tag) {
		List<String> msgs = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			msgs.add(item.msg);
		}
		return msgs;
	}

	@Test
	public void initPutsChannelIdsIntoSdkParams() {
		startGame(false);
		assertEquals("3701", U8SDK.getInstance().getSDKParams().getString("platform"));
		assertEquals("88", U8SDK.getInstance().getSDKParams().getString("cAppID"));
		// A missing key gives null rather than 0 from getInt.
		assertNull(U8SDK.getInstance().getSDKParams().getInt("missing"));
		// A successful init does not call onInitResult.
		assertNull(initResult);
	}

	@Test
	public void initFailureTellsGameToExitAndLoginFails() {
		startGame(true);
		assertTrue(initResult.isSDKExit());
		Game37SDK.getInstance().login();
		// Lets the posted login failure reach the listener.
		idle();
		assertEquals(Arrays.asList("2  init fail", "5 login fail,mes:not initialized"), told);
	}

	@Test
	public void lifecycleReachesChannelSdk() {
		startGame(false);
		U8SDK sdk = U8SDK.getInstance();
		sdk.onStart();
		sdk.onResume();
		sdk.onNewIntent(null);
		sdk.onActivityResult(1, 2, null);
		sdk.onRequestPermissionResult(3, new String[0], new int[0]);
		sdk.onConfigurationChanged(null);
		sdk.onBackPressed();
		sdk.onPause();
		sdk.onStop();
		sdk.onRestart();
		sdk.onDestroy();
		// Each event reaches the channel SDK in the order sent, except onBackPressed, which only
		// the adapter logs.
		assertEquals(Arrays.asList("onCreate", "onStart", "onResume", "onNewIntent", "onActivityResult",
				"onRequestPermissionResult", "onConfigurationChanged", "onPause", "onStop", "onRestart", "onDestroy"),
				logs("GameUSDK"));
		assertTrue(logs("u8sdk_37game").contains("onBackPressed"));
	}

	@Test
	public void loginTellsTokenAndGameId() throws Exception {
		startGame(false);
		login();
		// told's first line is "login " followed by the result JSON.
		JSONObject result = new JSONObject(told.get(0).substring("login ".length()));
		assertEquals("88", result.getString("c_game_id"));
		// The channel token begins with the user id the account server returned, then a colon.
		assertTrue(result.getString("token").startsWith(token.getSdkUserID() + ":"));
		assertEquals("4 login success,jsonData:" + result, told.get(1));
	}

	@Test
	public void logoutAndSwitchAccount() throws Exception {
		startGame(false);
		login();
		told.clear();
		Game37SDK.getInstance().logout();
		// A second logout with nobody logged in fails with code 9.
		Game37SDK.getInstance().logout();
		idle();
		assertEquals(Arrays.asList("logout", "8 logout success", "9 logout fail.mes:not logged in"), told);
		login();
		told.clear();
		GameUSDK.getInstance().switchAccount();
		// The same holds for switching: the first switch logs out and succeeds, and the second
		// fails.
		GameUSDK.getInstance().switchAccount();
		assertEquals(Arrays.asList("logout", "8 switchLogin success", "9 switchLogin fail"), told);
	}

	@Test
	public void bindPhoneTellsResultAndFeature() throws Exception {
		startGame(false);
		Game37SDK.getInstance().showBindPhone();
		login();
		Game37SDK.getInstance().showBindPhone();
		// Bind-phone before login reports false and after login true, both with code 7.
		assertEquals("bind {\"result\":false,\"code\":7}", told.get(0));
		assertEquals("bind {\"result\":true,\"code\":7}", told.get(told.size() - 1));
	}

	@Test
	public void openActivityReachesWebView() {
		startGame(false);
		Game37SDK.getInstance().openActivity("https://page.example/notice");
		// An empty URL fails instead of opening.
		Game37SDK.getInstance().openActivity("");
		assertTrue(logs("u8sdk_37game").contains("performSuccess : 0"));
		assertTrue(logs("u8sdk_37game").contains("performFail : 0 ,msg : empty url"));
	}

	@Test
	public void submitExtraDataReportsByTypeAndLimit() {
		startGame(false);
		UserExtraData data = new UserExtraData();
		data.setServerID(5);
		data.setRoleID("r1");
		data.setRoleLevelUpTime(1234);
		// Types 10, 12, 13 and 14 each report once; the second 10 falls inside the one-minute
		// limit and 11 sends nothing, so there are five reports in all after the later 10.
		for (int type : new int[] {10, 12, 13, 14, 10, 11}) {
			data.setDataType(type);
			Game37SDK.getInstance().submitExtraData(data);
		}
		// Advances the main looper's clock by two minutes; ReportLimit uses elapsedRealtime, which
		// Robolectric moves with it, so the next type 10 passes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
		data.setDataType(10);
		Game37SDK.getInstance().submitExtraData(data);
		List<String> reports = logs("GameUSDK");
		reports.removeIf(msg -> !msg.startsWith("reportData"));
		// Only the first report is compared whole; the others are compared from dataType on, where
		// they differ.
		assertEquals(Arrays.asList(
				"reportData {zoneId=5, zoneName=null, roleId=r1, roleName=null, roleLevel=0, partyName=, vipLevel=0, balance=0, power=0, roleCTime=-1, dataType=1001, roleLevelMTime=1234}",
				"dataType=1002, roleLevelMTime=-1}", "dataType=1003, roleLevelMTime=-1}",
				"dataType=1004, roleLevelMTime=1234}", "dataType=1001, roleLevelMTime=1234}"),
				Arrays.asList(reports.get(0), tail(reports.get(1)), tail(reports.get(2)), tail(reports.get(3)), tail(reports.get(4))));
		assertEquals(5, reports.size());
	}

	private static String tail(String report) {
		return report.substring(report.indexOf("dataType="));
	}

	@Test
	public void payBuildsOrderAndTellsOutcome() {
		startGame(false);
		PayParams params = new PayParams();
		params.setOrderID("o-1");
		params.setPrice(6);
		params.setServerId("5");
		params.setExt("{\"sign\":\"s1\",\"time\":1700000000}");
		// The first pay fails because the channel SDK is set unpaid; setPaid(true) makes the
		// second one succeed.
		Game37SDK.getInstance().pay(params);
		GameUSDK.getInstance().setPaid(true);
		Game37SDK.getInstance().pay(params);
		idle();
		// An unset ratio still goes out as radio=100, and the order id doubles as ext.
		assertTrue(logs("GameUSDK").contains("pay {cpOrderId=o-1, productId=null, productName=null, realPayMoney=6, radio=100, serverId=5, "
				+ "serverName=null, roleId=null, roleName=null, orderTime=1700000000, childGameId=, ext=o-1, sign=s1}"));
		assertEquals(Arrays.asList("11  sdk pay fail,mes:unpaid", "10 sdk pay success"), told);
	}

	@Test
	public void exitTellsGameThenExitsWithZero() {
		startGame(false);
		// checkPermission allows everything, so installing the manager and other checks pass;
		// checkExit turns System.exit into an exception carrying the status.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			Game37SDK.getInstance().exit();
			fail("no exit");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			// Removes the manager so the rest of the run goes on without it.
			System.setSecurityManager(null);
		}
		// The game hears the exit before the process would end.
		assertEquals(Arrays.asList("exit true"), told);
	}
}
