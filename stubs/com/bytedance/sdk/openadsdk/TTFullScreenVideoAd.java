// Stand-in for the Pangle ad SDK's full-screen video ad: showing it logs its code id.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.util.Log;

public class TTFullScreenVideoAd {
    private final String codeId;

    TTFullScreenVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        // Only logs; no listener hears of a show or close.
        Log.i(TTAdSdk.TAG, "showFullScreenVideoAd " + codeId);
    }
}
