/*
 * Base implementation of IDataReporter that leaves the event and lifecycle hooks empty and holds
 * the logic that decides what payment amount a subclass reports. The constructor loads an ROI mode
 * string from the game.cfg properties, falling back to the count mode. reportPayEvent can replace
 * that mode with an online value carried in the event attributes. getReportMoneyByType then turns
 * the mode into an amount, and its first-day mode relies on the marker that isFirstDay keeps in
 * preferences.
 */
package com.lanrato.gamessdk.modules.analysis.reporter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.gamesdk.baselibs.utils.ApplicationPrefUtils;
import com.gamesdk.baselibs.utils.Logger;
import com.gamesdk.baselibs.utils.SDKUtil;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

public abstract class BaseDataReporter implements IDataReporter{
    /**
     * Mode string written by the constructor and reportPayEvent and read by getReportMoneyByType;
     * it starts as the count mode, so a failed config read still leaves a usable value.
     */
    protected String roiReportInnerFlag = STATE_REPORT_COUNT;

    public Context context;
    public  static final String TAG = "ThirdDataReporter";

    public BaseDataReporter(Context context){
        setContext(context);
        try {
            // If reading the properties throws, the catch below keeps the default mode and the
            // isFirstDay call is skipped; otherwise isFirstDay stores the first-day marker at
            // construction, before any payment is priced.
            roiReportInnerFlag = SDKUtil.readPropertites(context,CONFIG_GAME_NAME).getProperty(CONFIG_KEY_SDK_CONFIG_ROI,STATE_REPORT_COUNT);
            isFirstDay(context,"key_reporter");
            Logger.printLog(TAG,"当前充值数据上报状态："+roiReportInnerFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void reportEnterGameEvent(HashMap attributes) {

    }

    @Override
    public void reportRoleCreateEvent(HashMap attributes) {

    }

    @Override
    public void reportRoleUpdateEvent(HashMap attributes) {

    }

    @Override
    public void reportCustomEvent(HashMap attributes) {

    }

    /*是否需要上报数据*/
    protected boolean isReportData(){
        return false;
    }

    @Override
    public void onLaunchApp() {

    }

    @Override
    public void setUniqueUid(String sdkUserId) {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onExitApp() {

    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void reportPayEvent(HashMap attributes) {
        // The online value replaces the packaged mode only when the key is present; a null value
        // stored under the key becomes an empty mode, which getReportMoneyByType prices as 1.
        if(attributes.containsKey(KEY_ROI_STATE_OL_CONFIG)){
            String roiConfig = (String) attributes.get(KEY_ROI_STATE_OL_CONFIG);
            Logger.printLog(TAG,"get roiConfig from online:"+roiConfig+", roiConfig from package："+roiReportInnerFlag);
            roiReportInnerFlag = roiConfig;
        }else{
            Logger.printWarningLog(TAG,"NOT online roiConfig, local roiConfig used："+roiReportInnerFlag);
       }
    }

    /**
     * Maps the current mode to an amount: "0" or empty gives 1, "-1" gives 0, "1"/"2"/"3" keep the
     * amount, and "-2" keeps it only on the first day, otherwise 0. Any other mode is parsed as a
     * rate, so "0.3" with 100 gives 30, while "1.5" or "0" gives 1 and an unparsable string also
     * gives 1.
     */
    protected float getReportMoneyByType(float spending) {
        Logger.printLog(TAG,"getReportMoneyByType："+roiReportInnerFlag);
        final String[] REPORT_ENUMS ={STATE_REPORT_GDT,STATE_REPORT_JRTT,STATE_REPORT_KS};
        if(STATE_REPORT_COUNT.equals(roiReportInnerFlag)||TextUtils.isEmpty(roiReportInnerFlag)){
            spending = 1f;
        }else if(STATE_REPORT_NONE.equals(roiReportInnerFlag)){
            spending = 0f;
        }else if(Arrays.asList(REPORT_ENUMS).contains(roiReportInnerFlag)){
            //金额保持不变
        }else if(STATE_REPORT_FIRST_DAY.equals(roiReportInnerFlag)){
            if(isFirstDay(context,"key_reporter")){
                Logger.printLog(TAG,"符合首日上报");
            }else{
                spending = 0f;
                Logger.printWarningLog(TAG,"不符合首日上报,忽略");
            }
        }else{
            try {
                float roiRate = Float.parseFloat(roiReportInnerFlag);
                if(roiRate>0f&&roiRate<1f){
                    spending = spending*roiRate;
                }else {
                    spending = 1f;
                }
            } catch (Exception e) {
                e.printStackTrace();
                spending = 1f;
            }

        }
        return spending;
    }
    @SuppressLint("SimpleDateFormat")
    public static boolean isFirstDay(Context context,String from){
        String firstDayStore = ApplicationPrefUtils.getString(context,"key_user_first_day","");
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String firstDay = from+"_"+ df.format(new Date());
        boolean isFirstDay = false;
        if(TextUtils.isEmpty(firstDayStore)){
            isFirstDay = true;
            ApplicationPrefUtils.setString(context,"key_user_first_day",firstDay);
        }else{
            // Uses contains rather than equals, so the check only needs the stored text to include
            // today's tag.
            isFirstDay = firstDayStore.contains(firstDay);
        }
        return isFirstDay;
    }
}
