package com.rennomex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** The ad SDK is initialised once per process; each test launches the app, which reloads the ids. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private static final List<String> REWARD = List.of("onAdCallback('reward')");
    private ActivityController<AppActivity> app;

    @Before
    public void launch() {
        app = Robolectric.buildActivity(AppActivity.class).setup();
        // Cleared after setup so the launch's own init lines never count in the assertions.
        ShadowLog.clear();
    }

    @Test
    public void cachedRewardAdPlaysAndRewardsJavaScript() {
        AdPangleHelper.loadRewardAd();
        assertTrue(AdPangleHelper.isRewardAdLoaded());

        // 0 is also returned when no video id is set (see below), so the return value does not
        // tell whether an ad played.
        assertEquals(0, AdPangleHelper.showRewardAd());

        // Showing consumes the cached ad; a further show would have to load again.
        assertFalse(AdPangleHelper.isRewardAdLoaded());
        assertEquals(List.of("showRewardVideoAd YOUR_PANGLE_VIDEO_ID"), Logs.messages("TTAdSdk"));
        assertEquals(REWARD, Logs.messages(Logs.JAVASCRIPT));
    }

    @Test
    public void rewardAdWithoutCacheIsLoadedAndShown() {
        // With nothing cached, a show loads first; the test expects the reward logged straight
        // after, with no looper idling.
        AdPangleHelper.showRewardAd();

        assertFalse(AdPangleHelper.isRewardAdLoaded());
        assertEquals(REWARD, Logs.messages(Logs.JAVASCRIPT));
    }

    /** The game's JavaScript calls in from its own thread; the shows run when the UI thread gets to them. */
    @Test
    public void rewardAdsAskedFromTheGameThreadPlayOnceEachOnTheUiThread() throws InterruptedException {
        // Three shows are asked across both runs, yet the assertions expect two plays and two
        // rewards, one per run.
        onGameThread(AdPangleHelper::showRewardAd);
        onGameThread(() -> {
            AdPangleHelper.loadRewardAd();
            AdPangleHelper.showRewardAd();
            AdPangleHelper.showRewardAd();
        });

        assertEquals(List.of("showRewardVideoAd YOUR_PANGLE_VIDEO_ID", "showRewardVideoAd YOUR_PANGLE_VIDEO_ID"),
                Logs.messages("TTAdSdk"));
        assertEquals(List.of(REWARD.get(0), REWARD.get(0)), Logs.messages(Logs.JAVASCRIPT));
        assertFalse(AdPangleHelper.isRewardAdLoaded());
    }

    /**
     * join makes the calls finish first; idling the main looper then runs what they posted to the
     * UI thread, which would otherwise stay queued.
     */
    private static void onGameThread(Runnable calls) throws InterruptedException {
        Thread game = new Thread(calls);
        game.start();
        game.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rewardAdNeedsVideoIdAndTakesASetOne() {
        AdPangleHelper.setVideoAdUnitId("");
        AdPangleHelper.loadRewardAd();
        assertFalse(AdPangleHelper.isRewardAdLoaded());
        assertEquals(0, AdPangleHelper.showRewardAd());
        assertEquals(List.of(), Logs.messages(Logs.JAVASCRIPT));

        // No ad is cached, so this show loads with the id just set.
        AdPangleHelper.setVideoAdUnitId("other-video");
        AdPangleHelper.showRewardAd();
        assertEquals(List.of("showRewardVideoAd other-video"), Logs.messages("TTAdSdk"));
    }

    @Test
    public void cachedInterstitialIsShownOnceThenANewOneIsLoaded() {
        AdPangleHelper.loadInterstitialAd(true);
        assertEquals(List.of(), Logs.messages("TTAdSdk"));
        // Changed after the load: the first show plays the cached ad with the old id, and the
        // second, with no cache left, must load with this one.
        AdPangleHelper.mInterstitialId = "second-interstitial";

        AdPangleHelper.showInterstitialAd();
        AdPangleHelper.showInterstitialAd();

        assertEquals(List.of("showFullScreenVideoAd YOUR_PANGLE_INTERSTITIAL_ID",
                "showFullScreenVideoAd second-interstitial"), Logs.messages("TTAdSdk"));
    }

    @Test
    public void emptyInterstitialIdDoesNothing() {
        AdPangleHelper.mInterstitialId = "";

        // With an empty id the show plays and loads nothing, so no line is logged.
        AdPangleHelper.showInterstitialAd();

        assertEquals(List.of(), Logs.messages("TTAdSdk"));
    }

    @Test
    public void destroyingTheAppReleasesBannerAndCachedAds() {
        AdPangleHelper.loadRewardAd();
        AdPangleHelper.loadInterstitialAd(true);
        AdPangleHelper.showBannerAd();

        // destroy runs AppActivity.onDestroy, which calls AdPangleHelper.onDestroy.
        app.destroy();

        assertFalse(AdPangleHelper.isRewardAdLoaded());
        assertTrue(Logs.messages("TTAdSdk").contains("destroy YOUR_PANGLE_BANNER_ID"));
        // Emptying the id stops any fresh load, so a logged show could only come from a cache that
        // destroy should have dropped.
        AdPangleHelper.mInterstitialId = "";
        AdPangleHelper.showInterstitialAd();
        assertFalse(Logs.messages("TTAdSdk").contains("showFullScreenVideoAd YOUR_PANGLE_INTERSTITIAL_ID"));
    }
}
