/*
 * Checks the push plug-in against what it keeps in the xgpush preferences. After a successful
 * account check the user id becomes the push account and a set of tags is added, while a failed
 * check changes nothing. Registration keeps a device token, and TpnsPush's tag and alias calls
 * update the stored sets.
 */
package com.lorvito.tools.tpns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.u8.sdk.GameTestBase;
import com.u8.sdk.U8SDK;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class TpnsTest extends GameTestBase {

    /** What the push stand-in keeps on the device. */
    private static Set<String> stored(String key) {
        // Mode 0 is MODE_PRIVATE; an absent key reads as an empty set.
        return RuntimeEnvironment.getApplication().getSharedPreferences("xgpush", 0).getStringSet(key, new HashSet<String>());
    }

    @Test
    public void authSetsPushAccountAndTagsRegOnce() throws Exception {
        startGame(false);
        login();
        // Tag for the current week, built from a SimpleDateFormat pattern with year, month and
        // week in month.
        String reg = "reg-" + new SimpleDateFormat("yyyy年MM月W周").format(new Date());
        assertNotNull(token.getSdkUserID());
        assertEquals(Collections.singleton(token.getSdkUserID()), stored("accounts"));
        assertEquals(new HashSet<>(Arrays.asList("agent-yyzb01", "appID-1001", "plat-3701", "cAppID-88", "channelId-37", reg)),
                stored("tags"));
        // After the week tag is deleted, a second login must not add it again, so it is applied
        // only once.
        TpnsSDK.getInstance().deleteTags(reg);
        login();
        assertFalse(stored("tags").contains(reg));
    }

    @Test
    public void refusedOrFailedAuthSetsNothing() throws Exception {
        startGame(false);
        U8SDK.getInstance().onLoginResult("{}");
        waitFor(() -> token != null);
        assertEquals(0, token.getState());
        // Cleared so the next wait covers only the second login.
        token = null;
        // Port 1 on the local host is expected to refuse, so AuthTask fails and reports state 0.
        U8SDK.getInstance().getSDKParams().put("U8_AUTH_URL", "http://127.0.0.1:1/user/getToken");
        U8SDK.getInstance().onLoginResult("{\"token\":\"u1:1\"}");
        waitFor(() -> token != null);
        assertEquals(0, token.getState());
        assertTrue(stored("accounts").isEmpty());
        assertTrue(stored("tags").isEmpty());
    }

    @Test
    public void registrationKeepsDeviceToken() {
        idle();
        String deviceToken = RuntimeEnvironment.getApplication().getSharedPreferences("xgpush", 0).getString("token", null);
        assertNotNull(deviceToken);
        assertEquals(deviceToken, TpnsSDK.getInstance().getToken());
    }

    @Test
    public void tpnsPushChangesTagsAndAccounts() {
        startGame(false);
        TpnsPush push = new TpnsPush(activity);
        // The repeated a collapses in the stored set, and addAlias adds to the accounts rather
        // than replacing them.
        push.addTags("a", "b", "a");
        push.removeTags("a");
        push.addAlias("x");
        push.addAlias("y");
        push.removeAlias("x");
        assertEquals(Collections.singleton("b"), stored("tags"));
        assertEquals(Collections.singleton("y"), stored("accounts"));
        for (String name : new String[] {"addTags", "removeTags", "addAlias", "removeAlias"}) {
            assertTrue(push.isSupportMethod(name));
        }
        assertFalse(push.isSupportMethod("setAccount"));
    }
}
