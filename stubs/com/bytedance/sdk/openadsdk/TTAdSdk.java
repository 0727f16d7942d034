// Stand-in for the Pangle ad SDK's entry point (no ad server here): init succeeds when the app id
// is not empty and fails otherwise.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public class TTAdSdk {
    public static final String TAG = "TTAdSdk";
    private static final TTAdManager adManager = new TTAdManager();
    private static boolean initSuccess;

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        Log.i(TAG, "init appId=" + config.appId);
        if (TextUtils.isEmpty(config.appId)) {
            callback.fail(-1, "empty app id");
            return;
        }
        initSuccess = true;
        // The callback runs before init returns; the real SDK reports success or failure later,
        // asynchronously.
        callback.success();
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
