package com.gamesdk.baselibs.utils;

import android.content.Context;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

public class SDKUtil {

    /**
     * Reads a properties file from the assets; a missing or unreadable file gives no properties.
     */
    public static Properties readPropertites(Context context, String fileName) {
        Properties properties = new Properties();
        try {
            InputStream in = context.getAssets().open(fileName);
            properties.load(new InputStreamReader(in, "UTF-8"));
            in.close();
        } catch (Exception e) {
            Logger.printWarningLog("SDKUtil", "read " + fileName + " fail: " + e);
        }
        return properties;
    }
}
