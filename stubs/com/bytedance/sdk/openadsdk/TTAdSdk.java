/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), written from the app's callers only:
 * no ads are served; every load reports an error to its listener. No threads, no network.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Entry point: init records the config, start reports whether init ran.
 */
public final class TTAdSdk {

    /** Code passed to Callback.fail when start runs before a successful init. */
    static final int CODE_NOT_INIT = 4000;

    private static TTAdConfig config;
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public interface Callback {
        void success();

        void fail(int code, String message);
    }

    /**
     * Records the config. Returns false only when there is no context or config.
     */
    public static synchronized boolean init(Context context, TTAdConfig adConfig) {
        if (context == null || adConfig == null) {
            return false;
        }
        config = adConfig;
        return true;
    }

    public static synchronized boolean isInitSuccess() {
        return config != null;
    }

    /**
     * Calls back at once: success if init ran, otherwise fail.
     */
    public static void start(Callback callback) {
        if (callback == null) {
            return;
        }
        if (isInitSuccess()) {
            callback.success();
        } else {
            callback.fail(CODE_NOT_INIT, "sdk not initialized");
        }
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
