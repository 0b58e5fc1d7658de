/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), written from the app's callers only:
 * no ads are served; every load reports an error to its listener. No threads, no network.
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;

/** A loaded banner (express) ad. No instance exists here, as every load fails. */
public interface TTNativeExpressAd {

    void setSlideIntervalTime(int intervalMillis);

    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    void render();

    void destroy();

    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderSuccess(View view, float width, float height);

        void onRenderFail(View view, String msg, int code);
    }
}
