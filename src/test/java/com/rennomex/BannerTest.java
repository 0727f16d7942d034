/*
 * Walks one banner through show, hide and show again, checking the container over the content. An
 * empty id builds no container, and only the first successful show renders an ad.
 */
package com.rennomex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    @Test
    public void bannerShowsHidesAndShowsAgain() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        ShadowLog.clear();

        AdPangleHelper.mBannerId = "";
        AdPangleHelper.showBannerAd();
        assertNull(Logs.bannerContainer(activity));

        AdPangleHelper.mBannerId = "YOUR_PANGLE_BANNER_ID";
        AdPangleHelper.showBannerAd();
        ViewGroup container = Logs.bannerContainer(activity);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());

        AdPangleHelper.hideBannerAd();
        assertEquals(View.GONE, container.getVisibility());
        AdPangleHelper.showBannerAd();
        assertEquals(View.VISIBLE, container.getVisibility());
        // One render across two shows: showing after a hide makes the same container visible again
        // instead of rendering anew.
        assertEquals(List.of("render YOUR_PANGLE_BANNER_ID"), Logs.messages("TTAdSdk"));
    }
}
