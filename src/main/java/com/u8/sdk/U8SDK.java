/*
 * Links the game, the developer config and the plug-ins. U8Application drives the first phase:
 * onAppAttachBaseContext loads developer_config.properties into developInfo and creates the
 * proxies it names, then the later app events reach those proxies. The game Activity then calls
 * init, registers listeners and callbacks and forwards its lifecycle to them. Channel code reports
 * through the on... result methods; onLoginResult also starts AuthTask, whose answer returns
 * through onAuthResult on the main thread.
 */
package com.u8.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.gamesdk.baselibs.utils.SDKUtil;
import com.u8.sdk.verify.UToken;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * The SDK core: holds the game's Activity and the developer config, starts the Application
 * proxies, hands Activity events to the callbacks and results to the listeners.
 */
public class U8SDK {
	private static final String TAG = "U8SDK";
	private static final String CONFIG_FILE = "developer_config.properties";
	/**
	 * Comma-separated class names; each needs a public no-argument constructor and must implement
	 * IApplicationListener.
	 */
	private static final String KEY_PROXY_NAMES = "U8_APPLICATION_PROXY_NAME";
	/**
	 * Read at each auth request, so a value put into the params later, as the tests do, takes
	 * effect at the next login.
	 */
	private static final String KEY_AUTH_URL = "U8_AUTH_URL";

	private static U8SDK instance;

	private Application application;
	private Activity context;
	/**
	 * Holds the config's keys; plug-ins also put values here, such as ChangeSdkParamTask's
	 * platform and cAppID.
	 */
	private SDKParams developInfo = new SDKParams();

	/**
	 * These lists only grow: an object added twice is called twice, and each event goes out in the
	 * order the objects were added.
	 */
	private List<IApplicationListener> applicationListeners = new ArrayList<IApplicationListener>();
	private List<IU8SDKListener> listeners = new ArrayList<IU8SDKListener>();
	private List<ActivityCallbackAdapter> activityCallbacks = new ArrayList<ActivityCallbackAdapter>();

	public static U8SDK getInstance() {
		if (instance == null) {
			instance = new U8SDK();
		}
		return instance;
	}

	/**
	 * Loads the developer config and creates each proxy named in it; a class that cannot be
	 * created is logged and skipped.
	 */
	public void onAppAttachBaseContext(Application application, Context base) {
		this.application = application;
		// A missing or unreadable file gives empty Properties, so the SDK then has no params and
		// no proxies.
		Properties props = SDKUtil.readPropertites(base, CONFIG_FILE);
		for (String key : props.stringPropertyNames()) {
			// A key already present is overwritten by the file's value.
			developInfo.put(key, props.getProperty(key));
		}
		createApplicationListeners(developInfo.getString(KEY_PROXY_NAMES));
		for (IApplicationListener listener : applicationListeners) {
			listener.onProxyAttachBaseContext(base);
		}
	}

	/**
	 * Package-private so tests can call it. For example "a.B, c.D" splits into "a.B" and " c.D",
	 * trimmed to two class names; an empty string yields one empty name, which Class.forName
	 * rejects and which is logged.
	 */
	void createApplicationListeners(String names) {
		if (names == null) {
			return;
		}
		for (String name : names.split(",")) {
			try {
				// A failed lookup, constructor or cast is caught below, so one bad name skips only
				// that proxy.
				applicationListeners.add((IApplicationListener) Class.forName(name.trim()).newInstance());
			} catch (Exception e) {
				Log.e(TAG, "application proxy not created: " + name, e);
			}
		}
	}

	public void onAppCreate() {
		for (IApplicationListener listener : applicationListeners) {
			listener.onProxyCreate();
		}
	}

	public void onAppConfigurationChanged(Configuration newConfig) {
		for (IApplicationListener listener : applicationListeners) {
			listener.onProxyConfigurationChanged(newConfig);
		}
	}

	public void onAppTerminate() {
		for (IApplicationListener listener : applicationListeners) {
			listener.onProxyTerminate();
		}
	}

	public void init(Activity context) {
		this.context = context;
	}

	public Activity getContext() {
		return context;
	}

	public Application getApplication() {
		return application;
	}

	public SDKParams getSDKParams() {
		return developInfo;
	}

	/**
	 * The config's U8_Channel value, sent by AuthTask as channelID.
	 */
	public int getCurrChannel() {
		return developInfo.getInt("U8_Channel");
	}

	public void setSDKListener(IU8SDKListener listener) {
		listeners.add(listener);
	}

	public void setActivityCallback(ActivityCallbackAdapter callback) {
		activityCallbacks.add(callback);
	}

	/**
	 * This and each forwarding method below call every registered callback in the order added.
	 */
	public void onCreate(Bundle savedInstanceState) {
		for (ActivityCallbackAdapter callback : activityCallbacks) {
			callback.onCreate(savedInstanceState);
		}
	}

	public void onStart() {
		for (ActivityCallbackAdapter callback : activityCallbacks) {
			callback.onStart();
		}
	}

	public void onPause() {
		for (ActivityCallbackAdapter callback : activityCallbacks) {
			callback.onPause();
		}
	}

	public void onResume() {
		for (ActivityCallbackAdapter callback : activityCallbacks) {
			callback.onResume();
		}
	}

	public void onNewIntent(Intent intent) {
		for (ActivityCallbackAdapter callback : activityCallbacks) {
			callback.onNewIntent(intent);
		}
	}

	public void onStop() {
		for (ActivityCallbackAdapter callback : activityCallbacks) {
			callback.onStop();
		}
	}

	public void onDestroy() {
		for (ActivityCallbackAdapter callback : activityCallbacks) {
			callback.onDestroy();
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		for (ActivityCallbackAdapter callback : activityCallbacks) {
			callback.onActivityResult(requestCode, resultCode, data);
		}
	}

	public void onRestart() {
		for (ActivityCallbackAdapter callback : activityCallbacks) {
			callback.onRestart();
		}
	}

	public void onBackPressed() {
		for (ActivityCallbackAdapter callback : activityCallbacks) {
			callback.onBackPressed();
		}
	}

	public void onConfigurationChanged(Configuration newConfig) {
		for (ActivityCallbackAdapter callback : activityCallbacks) {
			callback.onConfigurationChanged(newConfig);
		}
	}

	public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
		for (ActivityCallbackAdapter callback : activityCallbacks) {
			callback.onRequestPermissionResult(requestCode, permissions, grantResults);
		}
	}

	public void onResult(int code, String msg) {
		for (IU8SDKListener listener : listeners) {
			listener.onResult(code, msg);
		}
	}

	public void onInitResult(InitResult result) {
		for (IU8SDKListener listener : listeners) {
			listener.onInitResult(result);
		}
	}

	/**
	 * After the listeners, the login result is checked by the account server in the background.
	 */
	public void onLoginResult(String result) {
		for (IU8SDKListener listener : listeners) {
			listener.onLoginResult(result);
		}
		// AsyncTask.execute must be called on the main thread, so this method must be too; the
		// listeners hear the raw result before the check starts.
		new AuthTask().execute(result);
	}

	public void onLogout() {
		for (IU8SDKListener listener : listeners) {
			listener.onLogout();
		}
	}

	public void onBindPhoneResult(String info) {
		for (IU8SDKListener listener : listeners) {
			listener.onBindPhoneResult(info);
		}
	}

	public void onExitGame(boolean isExit) {
		for (IU8SDKListener listener : listeners) {
			listener.onExitGame(isExit);
		}
	}

	/**
	 * Called from AuthTask.onPostExecute on the main thread, also for failed checks with state 0.
	 */
	public void onAuthResult(UToken token) {
		for (IU8SDKListener listener : listeners) {
			listener.onAuthResult(token);
		}
	}

	/**
	 * POSTs channelID and extension to the account server; a failed request gives state 0.
	 */
	private class AuthTask extends AsyncTask<String, Void, UToken> {

		/**
		 * Runs on a background thread; args[0] is the login result string.
		 */
		@Override
		protected UToken doInBackground(String... args) {
			try {
				// Form body; for channel 37 and result {"token":"u1:1"} it is
				// channelID=37&extension=%7B%22token%22%3A%22u1%3A1%22%7D.
				String data = "channelID=" + getCurrChannel() + "&extension=" + URLEncoder.encode(args[0], "UTF-8");
				HttpURLConnection conn = (HttpURLConnection) new URL(developInfo.getString(KEY_AUTH_URL)).openConnection();
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = conn.getOutputStream();
				out.write(data.getBytes("UTF-8"));
				out.close();
				// HttpURLConnection throws here for an error status of 400 or more, which ends in
				// state 0.
				BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
				StringBuilder sb = new StringBuilder();
				String line;
				while ((line = reader.readLine()) != null) {
					sb.append(line);
				}
				reader.close();
				JSONObject json = new JSONObject(sb.toString());
				// A missing state throws and falls to the catch; a missing sdkUserID gives null.
				return new UToken(json.getInt("state"), json.optString("sdkUserID", null));
			} catch (Exception e) {
				Log.e(TAG, "auth fail", e);
				// Any failure, including a null login result or an unreachable URL, still yields a
				// token, so the listeners always hear back.
				return new UToken(0, null);
			}
		}

		@Override
		protected void onPostExecute(UToken token) {
			Log.d(TAG, "auth result, state:" + token.getState());
			onAuthResult(token);
		}
	}
}
