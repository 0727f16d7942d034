// Stand-in for the Pangle ad SDK's manager (no ad server here): a load with an empty code id
// fails; any other load hands its ads to the listener at once, then reports them cached.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class TTAdManager {
    static final int ERROR_EMPTY_CODE_ID = -1;

    /**
     * Does nothing here; the real manager asks for the runtime permissions it lacks.
     */
    public void requestPermissionIfNecessary(Context context) {
    }

    private static boolean refused(AdSlot adSlot, TTAdNative.ErrorListener listener) {
        if (TextUtils.isEmpty(adSlot.codeId)) {
            listener.onError(ERROR_EMPTY_CODE_ID, "empty code id");
            return true;
        }
        return false;
    }

    public TTAdNative createAdNative(final Context context) {
        return new TTAdNative() {
            @Override
            public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
                if (refused(adSlot, listener)) {
                    return;
                }
                TTRewardVideoAd ad = new TTRewardVideoAd(adSlot.codeId);
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached(ad);
            }

            @Override
            public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
                if (refused(adSlot, listener)) {
                    return;
                }
                TTFullScreenVideoAd ad = new TTFullScreenVideoAd(adSlot.codeId);
                listener.onFullScreenVideoAdLoad(ad);
                listener.onFullScreenVideoCached(ad);
            }

            @Override
            public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
                if (refused(adSlot, listener)) {
                    return;
                }
                List<TTNativeExpressAd> ads = new ArrayList<>();
                // Always exactly adCount ads; a real load can return fewer.
                for (int i = 0; i < adSlot.adCount; i++) {
                    ads.add(new TTNativeExpressAd(context, adSlot));
                }
                listener.onNativeExpressAdLoad(ads);
            }
        };
    }
}
