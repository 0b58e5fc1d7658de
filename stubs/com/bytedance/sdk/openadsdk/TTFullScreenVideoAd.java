/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), written from the app's callers only:
 * no ads are served; every load reports an error to its listener. No threads, no network.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/** A loaded full-screen video ad. No instance exists here, as every load fails. */
public interface TTFullScreenVideoAd {

    int getFullVideoAdType();

    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    void setDownloadListener(TTAppDownloadListener listener);

    void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String sceneDescription);

    /** Frees the ad's resources through its manager. */
    MediationManager getMediationManager();

    interface MediationManager {
        void destroy();
    }

    interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
