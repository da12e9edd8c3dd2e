/*
 * Contract for analytics reporters: event methods that take untyped HashMap attributes, an init
 * that takes role info, and app lifecycle hooks. It also holds the attribute keys, reporter ids,
 * ROI mode codes and config names that implementations share, such as the ROI key and codes
 * BaseDataReporter reads when pricing payments.
 */
package com.lanrato.gamessdk.modules.analysis.reporter;

import android.content.Context;

import java.util.HashMap;

public interface IDataReporter {
    public static final String KEY_LOGIN_ACCOUNT = "login_account";
    public static final String KEY_ACCOUNT_TYPE = "account_type";
    public static final String KEY_DATA_TYPE = "data_type";

    public static final String KEY_APP_CHANNEL = "app_channel";

    /**
     * Integer ids for the reporting target, 0 through 6; 0 means no reporting.
     */
    public static final int REPORTER_NONE = 0;//不上报
    public static final int REPORTER_JRTT = 1;//今日头条
    public static final int REPORTER_UC = 2;//uc
    public static final int REPORTER_KS = 3;//快手
    public static final int REPORTER_BAIDU = 4;//百度
    public static final int REPORTER_PDD = 5;//拼多多
    public static final int REPORTER_GDT = 6;//广点通

    /**
     * ROI mode codes compared as strings in getReportMoneyByType: "-1" zeroes the amount, "0"
     * reports 1 per payment, "1" to "3" keep the amount, and "-2" keeps it only on the first day.
     * Any other string is treated as a rate.
     */
    public static final String STATE_REPORT_NONE = "-1";
    public static final String STATE_REPORT_COUNT = "0";
    public static final String STATE_REPORT_GDT =  "1";
    public static final String STATE_REPORT_JRTT = "2";
    public static final String STATE_REPORT_KS =   "3";
    public static final String STATE_REPORT_FIRST_DAY = "-2" ;

    public static final String KEY_PAY_DEBUG_FLAG = "pay_debug_flag";
    public static final String KEY_MONEY = "money";
    /**
     * Pay-event attribute whose presence makes reportPayEvent replace the packaged ROI mode.
     */
    public static final String KEY_ROI_STATE_OL_CONFIG = "roi_state";

    public static final String KEY_APP_NAME = "app_name";
    public static final String KEY_APP_KEY = "app_key";
    public static final String KEY_APP_ID = "app_id";
    public static final String KEY_ROLE_INFO = "role_info";




    //登录账号类型：0：默认 1：游客；2：普通账号；3：手机号
    public static final int REG_ACCOUNT_TYPE_UNKNOWN = 0;
    public static final int REG_ACCOUNT_TYPE_GUEST = 1;
    public static final int REG_ACCOUNT_TYPE_NORMAL = 2;
    public static final int REG_ACCOUNT_TYPE_PHONE = 3;

    /**
     * Attribute keys for role and server details in event maps.
     */
    public  static final String ROLEID = "roleId";
    public  static final String ROLENAME = "roleName";
    public  static final String ROLELEVEL = "roleLevel";
    public  static final String SERVERID = "serverId";
    public  static final String SERVERNAME = "serverName";
    public  static final String BALANCE = "balance";
    public  static final String VIPLEVEL = "vipLevel";
    public  static final String EXTDATA = "extData";
    public  static final String DATATYPE = "dataType";

    /**
     * Properties file names; BaseDataReporter reads game.cfg through SDKUtil.readPropertites.
     */
    public  static final String CONFIG_GAME_NAME = "game.cfg";
    public  static final String CONFIG_CHANNEL_NAME = "channel.cfg";

    /**
     * Property in game.cfg holding the packaged ROI mode code.
     */
    public static final String CONFIG_KEY_SDK_CONFIG_ROI = "SDK_CONFIG_ROI";
    void reportRegEvent(HashMap attributes);
    void reportEnterGameEvent(HashMap attributes);
    void reportRoleCreateEvent(HashMap attributes);

    void reportRoleUpdateEvent(HashMap attributes);

    void reportCustomEvent(HashMap attributes);

    void reportPayEvent(HashMap attributes);

    /**
     * Receives a context and a role-info map.
     */
    void init(Context context, HashMap roleInfo);

    void onLaunchApp();

    void setUniqueUid(String userId);

    void onResume();

    void onPause();

    void onExitApp();
}
