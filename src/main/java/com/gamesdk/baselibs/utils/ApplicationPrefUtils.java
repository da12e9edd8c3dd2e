/*
 * Stores string values in one app-private SharedPreferences file that every caller shares.
 */
package com.gamesdk.baselibs.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class ApplicationPrefUtils {

    private static final String PREF_NAME = "application_pref";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // getString right after sees the value; a null value removes the key.
        getPreferences(context).edit().putString(key, value).apply();
    }
}
