/*
 * Thin wrappers that send a message to Android's log at debug or warning level.
 */
package com.gamesdk.baselibs.utils;

import android.util.Log;

public class Logger {

    public static void printLog(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void printWarningLog(String tag, String msg) {
        Log.w(tag, msg);
    }
}
