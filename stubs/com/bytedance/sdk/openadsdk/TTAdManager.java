/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), written from the app's callers only:
 * no ads are served; every load reports an error to its listener. No threads, no network.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new NoFillAdNative();
    }

    /**
     * The only loader there is: each load answers its listener at once with an error.
     */
    private static final class NoFillAdNative implements TTAdNative {

        /** Code reported with every load: no ad to fill the slot. */
        private static final int CODE_NO_AD = 20001;
        private static final String MSG_NO_AD = "no ad";

        @Override
        public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
            if (listener != null) {
                listener.onError(CODE_NO_AD, MSG_NO_AD);
            }
        }

        @Override
        public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            if (listener != null) {
                listener.onError(CODE_NO_AD, MSG_NO_AD);
            }
        }

        @Override
        public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeoutMillis) {
            if (listener != null) {
                listener.onSplashLoadFail(new CSJAdError(CODE_NO_AD, MSG_NO_AD));
            }
        }
    }
}
