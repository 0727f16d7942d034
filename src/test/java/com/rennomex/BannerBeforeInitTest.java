/*
 * Checks that a banner asked for before the ad SDK is initialised is not lost: after launch and a
 * successful init, the container is visible and holds one ad view.
 */
package com.rennomex;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Its own class, so that the ad SDK has not been initialised yet in this process. */
@RunWith(RobolectricTestRunner.class)
public class BannerBeforeInitTest {
    @Test
    public void bannerAskedBeforeInitIsShownByInitSuccess() {
        AdPangleHelper.hideBannerAd();
        AdPangleHelper.showBannerAd();

        // Launch runs init, and its success must show the banner asked above.
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

        ViewGroup container = Logs.bannerContainer(activity);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
    }
}
