/*
 * Wraps the ad SDK for the game through static methods and shared static state: one-time SDK init,
 * then reward video, full-screen (interstitial) video and a bottom banner. initSdk must run first,
 * because every load and show method returns early until its success callback sets sSuccess. A
 * loaded ad is either kept in a static field and used up by the matching show call, or shown as
 * soon as it arrives when it was requested on demand. Reward grants reach script code only through
 * AdHelper.callJS("reward"), and view and show work is posted to the stored activity's UI thread.
 */
package com.rennomex;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.List;

public class AdPangleHelper {
    private static final String TAG = "AdPangleHelper";
    /**
     * Created lazily by initAdNative from the stored activity and shared by the reward and
     * interstitial loads; loadBannerAd replaces it with a fresh instance on every call.
     */
    private static TTAdNative mTTAdNative;
    /**
     * Preloaded reward ad waiting to be shown; while it is non-null isRewardAdLoaded reports true,
     * and the show path clears it so each ad is shown once.
     */
    private static TTRewardVideoAd mttRewardVideoAd;
    private static boolean mIsLoaded;
    private static TTFullScreenVideoAd mttFullVideoAd;
    private static TTNativeExpressAd mBannerAd;
    private static ViewGroup mContainer;
    /**
     * Host for every SDK call and runOnUiThread post, so it must be set before any ad method runs;
     * the init success callback overwrites it with SdkHelper.activity.
     */
    public static Activity activity;
    /**
     * Set right after the init request is issued, so later initSdk calls return at once.
     */
    private static boolean sInit = false;
    /**
     * Set only in the init success callback; while false, loads and shows are dropped, and only a
     * banner request is remembered, through bShowBanner.
     */
    private static boolean sSuccess = false;
    /**
     * Requested banner visibility; it is recorded even before init succeeds, so the success
     * callback can show the banner and loadBannerAd knows whether a new container should start
     * hidden.
     */
    private static boolean bShowBanner = false;
    private static boolean mIsExpress = false; //是否请求模版广告
    /**
     * Mirrors the last _loadRewardAd argument; the load callback reads this field rather than its
     * own argument, so when loads overlap the latest call decides whether a response is kept or
     * shown.
     */
    private static boolean isCacheAd = false;
    private static String userId = "default_user";

    public static String mAppId = "";
    public static String mVideoId = "";
    public static String mInterstitialId = "";
    public static String mBannerId = "";

    /**
     * Listener for the first play of a reward ad; only onRewardVerify acts, and the other
     * callbacks just log.
     */
    private static TTRewardVideoAd.RewardAdInteractionListener playLst = new TTRewardVideoAd.RewardAdInteractionListener() {
        @Override
        public void onAdShow() {
            Log.d(TAG, "Callback --> " + "rewardVideoAd show");
        }

        @Override
        public void onAdVideoBarClick() {
            Log.d(TAG, "Callback --> " + "rewardVideoAd bar click");
        }

        @Override
        public void onAdClose() {
            Log.d(TAG, "Callback --> " + "rewardVideoAd close");
        }

        @Override
        public void onVideoComplete() {
            Log.d(TAG, "Callback --> " + "rewardVideoAd complete");
        }

        @Override
        public void onVideoError() {
            Log.e(TAG, "Callback --> " + "rewardVideoAd error");
        }

        @Override
        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
            String msg = "verify:" + rewardVerify + " amount:" + rewardAmount +
                    " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
            Log.e(TAG, "Callback --> " + msg);
            // Only a verified reward notifies script code; a failed verification, with its
            // errorCode and errorMsg, is only logged.
            if (rewardVerify) {
                AdHelper.callJS("reward");
            }
        }

        @Override
        public void onSkippedVideo() {
            Log.e(TAG, "Callback --> rewardVideoAd has onSkippedVideo");
        }
    };

    /**
     * Same handling as playLst, but attached for the SDK's play-again round, so a verified replay
     * also sends "reward".
     */
    private static TTRewardVideoAd.RewardAdInteractionListener playAgainLst = new TTRewardVideoAd.RewardAdInteractionListener() {
        @Override
        public void onAdShow() {
            Log.d(TAG, "Callback --> " + "rewardPlayAgain show");
        }

        @Override
        public void onAdVideoBarClick() {
            Log.d(TAG, "Callback --> " + "rewardPlayAgain bar click");
        }

        @Override
        public void onAdClose() {
            Log.d(TAG, "Callback --> " + "rewardPlayAgain close");
        }

        @Override
        public void onVideoComplete() {
            Log.d(TAG, "Callback --> " + "rewardPlayAgain complete");
        }

        @Override
        public void onVideoError() {
            Log.e(TAG, "Callback --> " + "rewardPlayAgain error");
        }

        @Override
        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
            String msg = "rewardPlayAgain verify:" + rewardVerify + " amount:" + rewardAmount +
                    " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
            Log.e(TAG, "Callback --> " + msg);
            if (rewardVerify) {
                AdHelper.callJS("reward");
            }
        }

        @Override
        public void onSkippedVideo() {
            Log.e(TAG, "Callback --> rewardPlayAgain has onSkippedVideo");
        }
    };

    /**
     * Builds the SDK config for app id aId with debug logging on and multi-process support off;
     * initSdk is its only caller.
     */
    private static TTAdConfig buildConfig(String aId) {
        return new TTAdConfig.Builder()
                .appId(aId)
                .useTextureView(false).allowShowNotify(true)
                .debug(true)
                .directDownloadNetworkType(4)
                .supportMultiProcess(false)
                .needClearTaskReset()
                .build();
    }

    /**
     * Requests a reward ad for codeId. With isCacheAd true the ad is kept in mttRewardVideoAd for
     * showRewardAd; with false it is shown as soon as it loads. No request is made before SDK init
     * succeeds.
     */
    private static void _loadRewardAd(final String codeId, boolean isCacheAd) {
        if (!sSuccess)
            return;

        initAdNative();
        AdPangleHelper.isCacheAd = isCacheAd;

        AdSlot.Builder builder = null;
        // Template requests also declare a 500x500 accepted view size; both branches use PRELOAD
        // when caching and LOAD when the ad is for an immediate show.
        if (mIsExpress) {
            builder = new AdSlot.Builder().setCodeId(codeId).setAdLoadType(isCacheAd ? TTAdLoadType.PRELOAD : TTAdLoadType.LOAD)
                    .setExpressViewAcceptedSize(500, 500);
        } else {
            builder = new AdSlot.Builder().setAdLoadType(isCacheAd ? TTAdLoadType.PRELOAD : TTAdLoadType.LOAD).setCodeId(codeId);
        }
        AdSlot adSlot = builder.build();
        // Load failures are only logged, and nothing is reported to script code.
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "Callback --> onError: " + code + ", " + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.e(TAG, "Callback --> " + "onRewardVideoAdLoad" + getAdType(ad.getRewardVideoAdType()));
                // A newly arrived ad is not cached yet, so the flag drops until an
                // onRewardVideoCached callback sets it again.
                mIsLoaded = false;
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(playLst);
                mttRewardVideoAd.setRewardPlayAgainInteractionListener(playAgainLst);
                mttRewardVideoAd.setDownloadListener(downloadLst);

                // For an on-demand load, the posted show uses the local ad, and the field is
                // cleared straight away, so isRewardAdLoaded and showRewardAd cannot reuse this
                // ad.
                if (!AdPangleHelper.isCacheAd) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ad.showRewardVideoAd(activity);
                        }
                    });
                    mttRewardVideoAd = null;
                }
            }

            @Override
            public void onRewardVideoCached() {
                Log.e(TAG, "Callback --> " + "onRewardVideoCached");
                mIsLoaded = true;
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                Log.e(TAG, "Callback --> " + "onRewardVideoCached");
                mIsLoaded = true;
            }
        });
    }

    /**
     * Turns true on the first onDownloadActive and back to false on onIdle; only the download
     * listener touches it.
     */
    private static boolean mHasShowDownloadActive = false;

    /**
     * Attached to every reward ad; it logs download progress and keeps mHasShowDownloadActive up
     * to date.
     */
    private static TTAppDownloadListener downloadLst = new TTAppDownloadListener() {
        @Override
        public void onIdle() {
            mHasShowDownloadActive = false;
        }

        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

            if (!mHasShowDownloadActive) {
                mHasShowDownloadActive = true;
            }
        }

        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
        }

        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
        }

        @Override
        public void onInstalled(String fileName, String appName) {
            Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
        }
    };

    /**
     * Maps the SDK's reward ad type code to a log label: codes 0 to 3 get named labels, and any
     * other code gets the unknown label with the number appended, so 7 gives "未知类型+type=7".
     */
    private static String getAdType(int type) {
        switch (type) {
            case 0:
                return "普通激励视频，type=" + type;
            case 1:
                return "Playable激励视频，type=" + type;
            case 2:
                return "纯Playable，type=" + type;
            case 3:
                return "直播流，type=" + type;
            default:
                return "未知类型+type=" + type;
        }
    }

    /**
     * Records the hide request even when nothing has been built yet, so a later loadBannerAd keeps
     * its new container GONE; an existing container is hidden on the UI thread.
     */
    public static void hideBannerAd() {
        Log.d(TAG, "hideBannerAd");

        bShowBanner = false;
        if (mContainer == null)
            return;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mContainer.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Only stores the activity and makes no SDK calls.
     */
    public static void init(Activity activity) {
        AdPangleHelper.activity = activity;
    }

    /**
     * Creates the shared loader once, and later calls do nothing while mTTAdNative is set;
     * activity must already be assigned.
     */
    public static void initAdNative() {
        if (mTTAdNative == null) {
            TTAdSdk.getAdManager().requestPermissionIfNecessary(activity);
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        }
    }

    /**
     * Starts SDK init once per process; sInit is set outside the callback, so a failed init is not
     * retried by later calls.
     */
    public static void initSdk(Context context, final String aId) {
        if (sInit)
            return;

        TTAdSdk.init(context, buildConfig(aId), new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                Log.i(TAG, "success: " + TTAdSdk.isInitSuccess());
                sSuccess = true;
                // Re-points activity, builds the loader through userAgree, then shows a banner if
                // showBannerAd was called before init finished.
                init(SdkHelper.activity);
                userAgree(true);
                if (bShowBanner) {
                    showBannerAd();
                }
            }

            @Override
            public void fail(int code, String msg) {
                Log.i(TAG, "fail:  code = " + code + " msg = " + msg);
            }
        });
        sInit = true;
    }

    /**
     * True only while a preloaded reward ad is waiting; ads loaded for an immediate show never
     * count.
     */
    public static boolean isRewardAdLoaded() {
        return mttRewardVideoAd != null;
    }

    /**
     * Builds the banner container on first use and requests one template banner. It adds views, so
     * callers run it on the UI thread, as showBannerAd does. It returns early when there is no
     * banner id or before init succeeds.
     */
    public static void loadBannerAd() {
        Log.d(TAG, "loadBannerAd ");
        if (mBannerId.isEmpty() || !sSuccess)
            return;

        if (mContainer == null) {
            // The container is a full-screen RelativeLayout laid over the activity content that
            // holds a wrap-content FrameLayout pinned bottom-center; every later banner reuses it.
            FrameLayout frameLayout = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            RelativeLayout.LayoutParams rllParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            RelativeLayout rll = new RelativeLayout(activity);
            rll.setLayoutParams(rllParams);
            frameLayout.addView(rll);

            RelativeLayout.LayoutParams rllParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rllParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);//底部
            rllParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);//水平居中
            mContainer = new FrameLayout(activity);
            rll.addView(mContainer, rllParams1);
        }

        // A container built while no show is requested starts hidden; showBannerAd later only
        // changes its visibility.
        if (!bShowBanner)
            mContainer.setVisibility(View.GONE);

        initAdNative();
        // Replaces any loader initAdNative left in place, so each banner request runs on a new
        // instance.
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        AdSlot adslot = new AdSlot.Builder()
                .setCodeId(mBannerId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(300, 75)//期望模板广告view的size
                .setAdLoadType(TTAdLoadType.PRELOAD)//预加载
                .build();
        mTTAdNative.loadBannerExpressAd(adslot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "loadBannerExpressAd onError" + code + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Log.d(TAG, "loadBannerExpressAd onNativeExpressAdLoad" + ads.size());
                // Only one ad is requested, so only the first entry is used; an empty list leaves
                // the container's current content untouched.
                if (ads.size() == 0) {
                    return;
                }
                mBannerAd = ads.get(0);
                // Rotation interval in milliseconds: 30 * 1000 = 30000, which is 30 seconds.
                mBannerAd.setSlideIntervalTime(30 * 1000);
                mBannerAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d(TAG, "Banner onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(TAG, "Banner onAdShow");
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        Log.e(TAG, "onRenderFail fail:" + msg);
                        Log.d(TAG, "Banner onRenderFail " + code + " " + msg);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        Log.e(TAG, "render onRenderSuccess:");
                        // The rendered view replaces whatever the container held, so a reload
                        // swaps the banner instead of stacking a second one.
                        mContainer.removeAllViews();
                        mContainer.addView(view);
                    }
                });
                mBannerAd.render();
            }
        });
    }

    /**
     * Requests a full-screen video ad. With isLoadCache true it is kept in mttFullVideoAd for
     * showInterstitialAd; with false it is shown as soon as it loads. It returns early when there
     * is no interstitial id or before init succeeds.
     */
    public static void loadInterstitialAd(final boolean isLoadCache) {
        if (mInterstitialId.isEmpty() || !sSuccess)
            return;

        int orientation = 1;
        initAdNative();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mInterstitialId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(orientation)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "loadFullScreenVideoAd onError " + code + " " + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.d(TAG, "loadFullScreenVideoAd onFullScreenVideoAdLoad ");
                // A newly cached ad replaces any earlier one that was never shown.
                if (isLoadCache) {
                    mttFullVideoAd = ad;
                } else {
                    ad.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                Log.d(TAG, "loadFullScreenVideoAd onFullScreenVideoCached ");

            }
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                Log.d(TAG, "loadFullScreenVideoAd onFullScreenVideoCached ");
            }
        });
    }

    /**
     * Preloads a reward ad for the configured video id without showing it; pair it with
     * isRewardAdLoaded and showRewardAd.
     */
    public static void loadRewardAd() {
        _loadRewardAd(mVideoId, true);
    }

    /**
     * Destroys the banner ad and drops the references to stored video ads; the banner container
     * stays attached to the view tree.
     */
    public static void onDestroy() {
        if (mBannerAd != null) {
            mBannerAd.destroy();
            mBannerAd = null;
        }
        if (mttFullVideoAd != null) {
            mttFullVideoAd = null;
        }
        if (mttRewardVideoAd != null) {
            mttRewardVideoAd = null;
        }
    }

    public static void setUserId(String user) {
        userId = user;
    }

    public static void setVideoAdUnitId(String id) {
        mVideoId = id;
    }

    public static void showBannerAd() {
        Log.d(TAG, "showBannerAd");
        // The request is recorded before the init check, so a call made before init succeeds is
        // carried out by the init success callback.
        bShowBanner = true;
        if (!sSuccess)
            return;
        // No container means no banner was ever loaded, so it loads one, which starts visible
        // because bShowBanner is now true; otherwise it only unhides the existing container.
        if (mContainer == null) 
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadBannerAd();
                }
            });
        else 
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mContainer.setVisibility(View.VISIBLE);
                }
            });
    }

    /**
     * Shows the stored interstitial once and clears it; when none is stored, it loads one that is
     * shown on arrival.
     */
    public static void showInterstitialAd() {
        Log.d(TAG, "showInterstitialAd");
        if (!sSuccess)
            return;

        if (mttFullVideoAd != null) {
            mttFullVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            mttFullVideoAd = null;
        } else {
            loadInterstitialAd(false);
        }
    }

    /**
     * Always returns 0. With a preloaded ad it posts the show to the UI thread; otherwise it
     * starts an on-demand load that shows the ad when it arrives.
     */
    public static int showRewardAd() {
        if ("".equals(mVideoId) || !sSuccess)
            return 0;

        initAdNative();

        if (mttRewardVideoAd != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A show that ran first has already taken the ad.
                    if (mttRewardVideoAd == null)
                        return;
                    mttRewardVideoAd.showRewardVideoAd(activity);
                    mttRewardVideoAd = null;
                }
            });
        } else {
            Log.d(TAG, "请先加载广告");
            _loadRewardAd(mVideoId, false);
        }
        return 0;
    }

    /**
     * With agree true it creates the shared loader; false does nothing.
     */
    public static void userAgree(boolean agree) {
        if (agree) {
            initAdNative();
        }
    }
}
