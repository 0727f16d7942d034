/*
 * Holds the game activity, reads string meta-data from the app manifest, and starts the login and
 * ad SDKs in that order.
 */
package com.rennomex;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public class SdkHelper {
    public static Activity activity;

    /**
     * Returns the manifest meta-data string for key, or "" when the key is missing, the value is
     * not a string, or the lookup throws, for example when there is no meta-data bundle; init must
     * have set activity.
     */
    public static String getMetaData(String key) {
        try {
            ApplicationInfo appInfo = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            String value = appInfo.metaData.getString(key);
            Log.d("SdkHelper", "getMetaData " + key + " " + value);
            return value == null ? "" : value;
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("SdkHelper", "getMetaData " + "Fail! " + key);
            return "";
        }
    }

    public static void init(Activity activity) { 
        SdkHelper.activity = activity;
    }

    /**
     * TaptapHelper.init must run first, since TaptapHelper.initSdk uses its own stored activity
     * and client id.
     */
    static void initSdk() {
        TaptapHelper.initSdk();
        AdHelper.preInitSdk();
    }
}
