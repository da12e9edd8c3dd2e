/*
 * Bridges U8SDK to the GameUSDK channel SDK. It forwards activity lifecycle calls and starts
 * channel init from the forwarded onCreate. It turns channel login, logout, switch-account, pay,
 * bind-phone and exit callbacks into U8SDK callbacks and numbered onResult codes. initSDK must run
 * first, because it installs the activity callback and creates the listeners that login() and
 * logout() later hand to GameUSDK. Ids read on init success are kept in static fields and reused
 * in the login result. submitExtraData and getOrder map U8 data onto GameUSDK report and order
 * objects.
 */
package com.u8.sdk;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.game.usdk.GameUSDK;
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

import org.json.JSONObject;

public class Game37SDK {
	private static String tag = "u8sdk_37game";
	private static String gameAlias = "yyzb";
	/**
	 * Set only when channel init succeeds, and null until then.
	 */
	private static String platform_appid;//appid 
	/**
	 * Set on init success and sent as c_game_id in the login result JSON, so a login that
	 * completes before init succeeds carries null here.
	 */
	private static String c_game_id;//游戏id
	private static String configUrl = "https://config.example/interface-mg/getPackageConfig";
	
	//单例类
	private static Game37SDK instance;
	
	/**
	 * Taken once from U8SDK when the singleton is built; every GameUSDK call in this class uses
	 * this activity.
	 */
	private Activity context;
	
	/**
	 * Assigned only in initSDK, and login() and logout() pass them to GameUSDK, so initSDK has to
	 * be called before either method.
	 */
	private GameULoginListener uLoginListener;
	private GameULogoutListener uLogoutListener;

    private static SharedPreferences sharedPreferences;

	private Game37SDK(){
		this.context = U8SDK.getInstance().getContext();
	}

	/**
	 * Lazily creates the single instance on first call; U8SDK must already hold a context, because
	 * the constructor reads it.
	 */
	public static Game37SDK getInstance() {
		if(instance == null) {
			instance = new Game37SDK();
		}
		return instance;
	}
	
	/**
	 * Installs the switch-account listener, the activity lifecycle callback, and the login and
	 * logout listeners; it makes no channel call itself, since init waits for the forwarded
	 * onCreate.
	 */
	public void initSDK(final Activity cont) {
		Log.d(tag, "initSDK 1");
		
		
		// A switch-account outcome reuses the plain logout codes, 8 for success and 9 for failure;
		// on success onLogout fires before the result code.
		GameUSDK.getInstance().setSwitchAccountListener(new GameUSwitchAccountListener() {

			@Override
			public void logoutSuccess(){
				U8SDK.getInstance().onLogout();
				Log.d(tag, "logoutSuccess");
				
				U8SDK.getInstance().onResult(8, "switchLogin success");
			}

			@Override
			public void logoutFail(int code, String msg) {
				Log.d(tag, "logoutFail");
				U8SDK.getInstance().onResult(9, "switchLogin fail");
			}
		});
		
		
		// Channel init is started from this callback's onCreate, so the callback must be installed
		// before U8SDK dispatches onCreate for init to run through it.
		U8SDK.getInstance().setActivityCallback(new ActivityCallbackAdapter(){
			public void onCreate(Bundle savedInstanceState){
				GameUSDK.getInstance().onCreate(context, savedInstanceState);
				Log.d(tag, "onCreate");
				GameUSDK.getInstance().init(context,
				new GameUInitListener() {
					// Only the failure path fills and sends this InitResult; on success control
					// passes to ChangeSdkParamTask instead.
					InitResult result = new InitResult();//定义 Init信息的对象

					@Override
					public void initSuccess() {
						Log.d(tag, "GameUInitListener.initSuccess: 37game");
						U8SDK.getInstance().getSDKParams();
						platform_appid = GameUSDK.getInstance().getPlatformId();
						c_game_id = GameUSDK.getInstance().getChildGameId();
						
						Log.d(tag, "platform_appid ："+platform_appid);
						Log.d(tag, "c_game_id ："+c_game_id);

						// Runs the parameter update as a task, given the two ids just read from
						// the channel.
						new ChangeSdkParamTask(platform_appid,c_game_id).execute();//修改 sdk参数
					}

					@Override
					public void initFail(int code, String msg) {
						Log.d(tag, "GameUInitListener.initFail: 37game");
						
						// Failure is reported twice: first as an InitResult flagged for SDK exit,
						// then as onResult code 2.
						result.setSDKExit(true);
						result.setExtension("");
						U8SDK.getInstance().onInitResult(result);
						
						U8SDK.getInstance().onResult(2, " init fail");	
					}
					
				});
			}
			
			public void onStart(){
				Log.d(tag, "onStart");
				GameUSDK.getInstance().onStart();
			}
			
			public void onPause(){
				Log.d(tag, "onPause");
				GameUSDK.getInstance().onPause();
			}
			
			public void onResume(){
				Log.d(tag, "onResume");
				GameUSDK.getInstance().onResume();
			}
			
			public void onNewIntent(Intent intent){
				Log.d(tag, "onNewIntent");
				GameUSDK.getInstance().onNewIntent(intent);				
			}
			
			public void onStop(){
				Log.d(tag, "onStop");
				GameUSDK.getInstance().onStop();
			}
			
			public void onDestroy(){
				Log.d(tag, "onDestroy");
				GameUSDK.getInstance().onDestroy();
			}
						
			public void onActivityResult(int requestCode, int resultCode, Intent data){
				Log.d(tag, "onActivityResult code:"+requestCode +" resultCode:"+resultCode);
				GameUSDK.getInstance().onActivityResult(requestCode, resultCode, data);
			}
			
			public void onRestart(){
				Log.d(tag, "onRestart");
				GameUSDK.getInstance().onRestart();
			}
			
			// Back presses are only logged and not forwarded to GameUSDK.
			public void onBackPressed(){
				Log.d(tag, "onBackPressed");
			}
			
			public void onConfigurationChanged(Configuration newConfig) {
				Log.d(tag, "onConfigurationChanged");
				GameUSDK.getInstance().onConfigurationChanged(newConfig);
			}
			
			//Only applicable to 6.0 use
			@TargetApi(23)
			public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
				Log.d(tag, "onRequestPermissionResult requestCode:"+requestCode);
				GameUSDK.getInstance().onRequestPermissionResult(requestCode, permissions, grantResults);
			}
		});
		
		uLoginListener = new GameULoginListener() {
			@Override
			public void loginSuccess(GameUser gameUser) {
				Log.d(tag, "GameULoginListener.loginSuccess start 1");
				String token = gameUser.getToken();  // 会话验证标识		
				
				// The login result is a JSON string such as {"token":"abc","c_game_id":"xyz"},
				// built from the channel token and the id stored at init; a put failure is only
				// printed, so the JSON may be partial.
				JSONObject json = new JSONObject();
				try {
					json.put("token", 	token );
					json.put("c_game_id", 	c_game_id );
				}catch(Exception e) {
					e.printStackTrace();
				}
				// onLoginResult gets the bare JSON, while onResult code 4 carries it behind a
				// message prefix; a login failure goes only to code 5.
				U8SDK.getInstance().onLoginResult(json.toString());
				U8SDK.getInstance().onResult(4, "login success,jsonData:" + json );
				Log.d(tag, "GameULoginListener.loginSuccess start 2");
			}

			@Override
			public void loginFail(int code, String msg) {
				Log.d(tag, "GameULoginListener.loginFail start 1");
				U8SDK.getInstance().onResult(5, "login fail,mes:"+msg);
			}

		};
		
		// A plain logout success notifies onLogout and then sends code 8; a failure sends code 9
		// with the channel message.
		uLogoutListener = new GameULogoutListener() {

			@Override
			public void logoutSuccess() {
				Log.d(tag, "logoutSuccess");
				U8SDK.getInstance().onLogout();
				U8SDK.getInstance().onResult(8, "logout success");
			}

			@Override
			public void logoutFail(int code, String msg) {
				Log.d(tag, "logoutFail");
				U8SDK.getInstance().onResult(9, "logout fail.mes:"+msg);
			}

		};
		Log.d(tag, "initSDK 2");
	}
	
	
	public void login() {
		Log.d(tag, "login start 1");
		
		// The channel login runs on the UI thread of the U8SDK context, so this method returns,
		// after logging its second line, before any login result arrives.
		U8SDK.getInstance().getContext().runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				System.out.println("Game37SDK，run login");
				
				GameUSDK.getInstance().login(context, uLoginListener);
			}
		});
		Log.d(tag, "login start 2");
	}
	
	public void switchLogin(){
		Log.d(tag, "switchLogin");
	}

	public void logout() {
		Log.d(tag, "logout 1");
		
		U8SDK.getInstance().getContext().runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				GameUSDK.getInstance().logout(context, uLogoutListener);
			}
		});
		Log.d(tag, "logout 2");
		
		
	}

	/**
	 * The page outcome is only logged; nothing is reported back through U8SDK.
	 */
	public void openActivity(String url){
		Log.i(tag, "openActivity : " + url);
		//这里打开页面
		GameUSDK.getInstance().openWebView(url,new GameUGoPageListener() {

			@Override
			public void performSuccess(int feature) {
				Log.d(tag, "performSuccess : " + feature);
			}

			@Override
			public void performFail(int feature, String msg) {
				Log.d(tag, "performFail : " + feature + " ,msg : " + msg);
			}
		});
		
	}

	/**
	 * Both success and failure report to onBindPhoneResult as JSON such as
	 * {"result":true,"code":feature}, so callers tell the two cases apart by the boolean rather
	 * than by which callback ran.
	 */
	public void showBindPhone(){
		Log.d(tag, "showBindPhone");
		
		//这里打开绑定手机界面
		GameUSDK.getInstance().performFeature(7,new GameUGoPageListener() {

			@Override
			public void performSuccess(int feature) {
				Log.d(tag, "bindPhone success code:"+feature);
				
				JSONObject jsonObject = new JSONObject();
				try {
					jsonObject.put("result", true);
					jsonObject.put("code", feature);
				} catch (Exception e) {
					e.printStackTrace();
				}
				U8SDK.getInstance().onBindPhoneResult(jsonObject.toString());
			}

			@Override
			public void performFail(int feature, String msg) {
				Log.d(tag, "bindPhone fail code: "+feature+",msg : "+msg);
				
				JSONObject jsonObject = new JSONObject();
				try {
					jsonObject.put("result", false);
					jsonObject.put("code", feature);
				} catch (Exception e) {
					e.printStackTrace();
				}
				U8SDK.getInstance().onBindPhoneResult(jsonObject.toString());
			}
		});
	}
	
	/**
	 * Maps a U8 event type onto a GameUSDK report type: 10 to 1001, 12 to 1002, 13 to 1003 and 14
	 * to 1004; any other type builds the data object but reports nothing.
	 */
	public void submitExtraData(UserExtraData data) {
		Log.d(tag, "submitData，data : "+data.toString());
		int u8Type = data.getDataType();
		Log.d(tag, "type : "+u8Type);
		int serverId = data.getServerID();
		String serverName = data.getServerName();
		String roleID = data.getRoleID();
		String roleName = data.getRoleName();
		// An empty party name becomes an empty string, an empty VIP or level becomes "0", and an
		// empty power becomes 0; non-empty values are parsed as given, so a non-numeric level or
		// power throws NumberFormatException.
		String partyName = TextUtils.isEmpty(data.getPartyName()) ? "" : data.getPartyName();
		String vip = TextUtils.isEmpty(data.getVip()) ? "0" : data.getVip();
		int balance =  data.getMoneyNum();
		String roleLevel = TextUtils.isEmpty(data.getRoleLevel()) ? "0" : data.getRoleLevel();
		long power = TextUtils.isEmpty(data.getPower()) ? 0 : Long.parseLong(data.getPower());

		// A create time of 0 is sent as "-1"; any other value passes through as its decimal
		// string.
		long roleCreateTime = (data.getRoleCreateTime() == 0) ? -1 : data.getRoleCreateTime();
		long roleLevelTime =  data.getRoleLevelUpTime();
		
		GameUGameData gameData = new GameUGameData();
		gameData.setZoneId(String.valueOf(serverId));
		gameData.setZoneName(serverName);
		gameData.setRoleId(roleID);
		gameData.setRoleName(roleName);
		gameData.setRoleLevel(Integer.parseInt(roleLevel));
	    gameData.setPartyName(partyName);
		gameData.setVipLevel(vip);
		gameData.setBalance(balance);
		gameData.setPower(power);
		gameData.setRoleCTime(String.valueOf(roleCreateTime));
		switch(u8Type){
		// The server-select report is sent only when ReportLimit.checkTimeSendLimit(10) returns
		// true, so repeated type-10 events can be dropped here.
		case 10://选择区服
			//=====1、选择区服_进入游戏（1001）========================
			if(ReportLimit.getInstance().checkTimeSendLimit(10)){
				gameData.setDataType(1001);
				gameData.setRoleLevelMTime(String.valueOf(roleLevelTime));
				GameUSDK.getInstance().reportData(gameData);
				Log.d(tag, "选择区服（1001） end");
			}
			break;
			
		case 13://进入游戏
			//=====3、进入游戏（1003）========================
			gameData.setDataType(1003);
			// Enter-game and create-role reports send "-1" as the level-change time; only 1001 and
			// 1004 send the real roleLevelTime.
			gameData.setRoleLevelMTime("-1");
			GameUSDK.getInstance().reportData(gameData);
			Log.d(tag, "进入游戏（1003） end");
			break;
		case 14://角色升级
			//=====4、角色升级（1004）========================
			gameData.setDataType(1004);
			gameData.setRoleLevelMTime(String.valueOf(roleLevelTime));//角色等级变化时角色等级变化的时间点   Long类型
			GameUSDK.getInstance().reportData(gameData);
			Log.d(tag, "角色升级（1004） end");
			break;
		case 12://创建角色
			//=====2、创建角色（1002）========================
			gameData.setDataType(1002);
			gameData.setRoleLevelMTime("-1");
			GameUSDK.getInstance().reportData(gameData);
			Log.d(tag, "创建角色（1002） end");
			break;
		}
	}
	
	public void pay(PayParams params){
		Log.d(tag, "paying");
		
		// The order is built on the calling thread, so a bad server id throws here before anything
		// is posted; the pay call itself runs on the UI thread and reports code 10 on success or
		// code 11 with the message on failure.
		final GameUOrder order = getOrder(params);
		U8SDK.getInstance().getContext().runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				GameUSDK.getInstance().pay(context,order,new GameUPayListener() {
					@Override
					public void paySuccess() {
						U8SDK.getInstance().onResult(10, "sdk pay success");
					}

					@Override
					public void payFail(int code, String msg) {
						U8SDK.getInstance().onResult(11, " sdk pay fail,mes:"+msg);
					}
				});
			}
		});
		
	}
	
	/**
	 * Uses a fixed ratio of 100, so the logged game_coin is the price times 100; for example, a
	 * price of 6 logs game_coin=600.
	 */
	private GameUOrder getOrder(final PayParams params) {
		String orderId = params.getOrderID();//订单号
		String productId = params.getProductId();//商品id
		String productName = params.getProductName();//商品名称
		int money = params.getPrice();//金额
		int ratio = 100;//人民币对游戏币的比例，默认100
		
		String serverId = params.getServerId();//服务器id
		String serverName = params.getServerName();//服务器名称
		String roleId = params.getRoleId();//玩家角色id
		String roleName = params.getRoleName();//玩家名称
		// The fallback time is in epoch seconds, so 12345678 ms becomes "12345"; the time field of
		// the ext JSON replaces it when present.
		String orderTime = System.currentTimeMillis()/1000+"";//订单生成的时间 	时间格式是：纪元开始的秒数Long
		String ext = params.getExt();//透传参数
		String sign = "";
		// ext is expected to be a JSON object holding sign and time. sign is read first, so a
		// missing time keeps the sign but leaves the fallback time. If ext is not JSON or lacks
		// sign, both fallbacks stay and the error is only logged.
		try {
			JSONObject json = new JSONObject(ext);
			sign = json.getString("sign");
			orderTime = String.valueOf(json.get("time"));
		}catch(Exception e) {
			e.printStackTrace();
			
			Log.e("error", e.getMessage());
		}
		
		Log.d("37payData", "actor_id="+roleId+",ext="+orderId+",game_coin="+money*ratio+",money="+money+",order_no="+orderId+",product_id="+productId+","
				+ "sid="+serverId+",subject="+productName+",time="+orderTime+",ratio:"+params.getRatio()+",sign:"+sign+",serverName:"+serverName+",roleName:"+roleName);
		
		GameUOrder order = new GameUOrder();
		order.setCpOrderId(orderId);
		order.setProductId(productId);
		order.setProductName(productName);
		order.setRealPayMoney(money);
		order.setRadio(ratio);
		// serverId must be a decimal integer string; otherwise Integer.parseInt throws
		// NumberFormatException, which propagates out of pay.
		order.setServerId(Integer.parseInt(serverId));
		order.setServerName(serverName);
		order.setRoleId(roleId);
		order.setRoleName(roleName);
		order.setOrderTime(orderTime);//纪元开始的秒数Long

		order.setChildGameId("");// 子渠道平台


		// The channel receives the CP order id, not the ext value from params, as the pass-through
		// ext.
		order.setExt(orderId);//用于透传给服务器
		order.setSign(sign);
		
		return order;
	}
	
	public void exit() {
		// Only the success path is handled: it posts onExitGame(true) to the UI thread and then
		// ends the process with System.exit(0).
		GameUSDK.getInstance().exit(context, new GameUExitListener() {
			@Override
			public void exitSuccess() {
				Log.d(tag, "exit game");
				U8SDK.getInstance().getContext().runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						U8SDK.getInstance().onExitGame(true);
					}
				});

				System.exit(0);
			}
		});
	}
	


}
