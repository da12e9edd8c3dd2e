/*
 * Stand-in for the push service's client, which needs the service's servers. It keeps on the
 * device, in the SharedPreferences "xgpush", what the service keeps: a device token made once
 * ("token"), the accounts ("accounts") and the tags ("tags"). A null context fails.
 */
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class XGPushManager {

    private static final String TAG = "XGPush";

    public enum AccountType {
        CUSTOM(0);

        private final int value;

        AccountType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private static SharedPreferences store(Context context) {
        return context.getSharedPreferences("xgpush", Context.MODE_PRIVATE);
    }

    /**
     * Hands the device token to the callback from the main thread.
     */
    public static void registerPush(Context context, final XGIOperateCallback callback) {
        // The real client gets its device token from the push service and can answer through
        // onFail, while this stub makes a random token once, keeps it, and always answers
        // onSuccess with flag 0.
        SharedPreferences store = store(context);
        String token = store.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            store.edit().putString("token", token).apply();
        }
        final String deviceToken = token;
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(deviceToken, 0));
    }

    public static void upsertAccounts(Context context, String account, int accountType) {
        change(context, "accounts", true, Collections.singleton(account));
    }

    public static void delAccount(Context context, String account) {
        change(context, "accounts", false, Collections.singleton(account));
    }

    public static void clearAccounts(Context context) {
        store(context).edit().remove("accounts").apply();
    }

    public static void appendTags(Context context, String operateName, Set<String> tags) {
        change(context, "tags", true, tags);
    }

    public static void setTag(Context context, String tag) {
        change(context, "tags", true, Collections.singleton(tag));
    }

    public static void delTags(Context context, String operateName, Set<String> tags) {
        change(context, "tags", false, tags);
    }

    /**
     * The real client sends account and tag changes to the push service, while this stub only
     * updates the set it keeps on the device.
     */
    private static void change(Context context, String key, boolean add, Collection<String> values) {
        SharedPreferences store = store(context);
        Set<String> set = new HashSet<>(store.getStringSet(key, new HashSet<String>()));
        if (add) {
            set.addAll(values);
        } else {
            set.removeAll(values);
        }
        store.edit().putStringSet(key, set).apply();
        Log.d(TAG, key + ": " + set);
    }
}
