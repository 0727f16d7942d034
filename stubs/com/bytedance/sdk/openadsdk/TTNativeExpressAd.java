// Stand-in for the Pangle ad SDK's banner ad: render gives a plain grey view of the accepted
// size; render and destroy log the code id.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public class TTNativeExpressAd {
    private final Context context;
    private final AdSlot adSlot;
    private ExpressAdInteractionListener listener;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        this.context = context;
        this.adSlot = adSlot;
    }

    /**
     * Ignored here, so no banner ever rotates.
     */
    public void setSlideIntervalTime(int intervalTime) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        Log.i(TTAdSdk.TAG, "render " + adSlot.codeId);
        float density = context.getResources().getDisplayMetrics().density;
        View view = new View(context);
        view.setBackgroundColor(Color.GRAY);
        view.setLayoutParams(new ViewGroup.LayoutParams(Math.round(adSlot.expressWidth * density),
                Math.round(adSlot.expressHeight * density)));
        // onRenderSuccess runs inside render, before it returns; the real SDK renders
        // asynchronously.
        listener.onRenderSuccess(view, adSlot.expressWidth, adSlot.expressHeight);
    }

    public void destroy() {
        Log.i(TTAdSdk.TAG, "destroy " + adSlot.codeId);
    }
}
