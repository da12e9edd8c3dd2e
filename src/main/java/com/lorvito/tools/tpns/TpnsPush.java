/*
 * Adapts the U8SDK IPush interface to the TpnsSDK singleton. Tag calls are forwarded, aliases map
 * to push accounts, schedule/start/stop do nothing, and isSupportMethod reports exactly the four
 * forwarded methods.
 */
package com.lorvito.tools.tpns;

import android.app.Activity;

import com.u8.sdk.IPush;

public class TpnsPush implements IPush {

    public TpnsPush(Activity context) {
        // Registers again with the activity as context, replacing the context TpnsSDK stored
        // earlier.
        TpnsSDK.getInstance().initSDK(context);
    }

    @Override
    public void scheduleNotification(String msgs) {

    }

    @Override
    public void startPush() {

    }

    @Override
    public void stopPush() {

    }

    @Override
    public void addTags(String... tags) {
        TpnsSDK.getInstance().addTags(tags);
    }

    @Override
    public void removeTags(String... tags) {
        TpnsSDK.getInstance().deleteTags(tags);
    }

    @Override
    public void addAlias(String aliases) {
        // The alias string is bound as a single custom-type account.
        TpnsSDK.getInstance().setAccount(aliases);
    }

    @Override
    public void removeAlias(String aliases) {
        TpnsSDK.getInstance().removeAccount(aliases);
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return "addTags".equals(methodName) || "removeTags".equals(methodName)
                || "addAlias".equals(methodName) || "removeAlias".equals(methodName);
    }
}
