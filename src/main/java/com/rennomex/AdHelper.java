/*
 * Configures the Pangle ad helper from manifest meta-data and starts its SDK, and forwards ad
 * event messages to the game's JavaScript under the callback name onAdCallback.
 */
package com.rennomex;

/**
 * Reads the Pangle ids from the manifest into AdPangleHelper and starts its SDK; hands ad events
 * to JS.
 */
public class AdHelper {
    public static void preInitSdk() {
        AdPangleHelper.mAppId = SdkHelper.getMetaData("pangle_app_id");
        AdPangleHelper.mVideoId = SdkHelper.getMetaData("pangle_video_id");
        AdPangleHelper.mInterstitialId = SdkHelper.getMetaData("pangle_interstitial_id");
        AdPangleHelper.mBannerId = SdkHelper.getMetaData("pangle_banner_id");
        // All four ids are set before init, so a banner shown from the success callback can
        // already read mBannerId.
        AdPangleHelper.initSdk(SdkHelper.activity, AdPangleHelper.mAppId);
    }

    public static void callJS(String msg) {
        ThirdHelper.callJS("onAdCallback", msg);
    }
}
