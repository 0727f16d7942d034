/*
 * Checks that launching AppActivity reads the TapTap and Pangle ids from the test manifest into
 * the helpers and starts both SDKs, and that getMetaData gives the manifest value, or an empty
 * string for a key the manifest lacks.
 */
package com.rennomex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Test
    public void launchStartsTaptapAndAdsWithManifestIds() {
        Robolectric.buildActivity(AppActivity.class).setup();

        assertTrue(Logs.messages("TapLoginHelper").contains("init clientId=YOUR_CLIENT_ID"));
        assertTrue(Logs.messages("TTAdSdk").contains("init appId=YOUR_PANGLE_APP_ID"));
        assertTrue(Logs.messages("AdPangleHelper").contains("success: true"));
        assertEquals("YOUR_PANGLE_VIDEO_ID", AdPangleHelper.mVideoId);
        assertEquals("YOUR_PANGLE_INTERSTITIAL_ID", AdPangleHelper.mInterstitialId);
        assertEquals("YOUR_PANGLE_BANNER_ID", AdPangleHelper.mBannerId);
    }

    @Test
    public void getMetaDataGivesManifestValueOrEmpty() {
        Robolectric.buildActivity(AppActivity.class).setup();

        assertEquals("YOUR_CLIENT_TOKEN", SdkHelper.getMetaData("taptap_client_token"));
        assertEquals("", SdkHelper.getMetaData("no_such_key"));
    }
}
