/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), written from the app's callers only:
 * no ads are served; every load reports an error to its listener. No threads, no network.
 */
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {

    private TTAdConstant() {
    }

    /** The scene an ad is shown in. */
    public enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
