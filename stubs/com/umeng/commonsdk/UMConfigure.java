/*
 * Stand-in for the analytics SDK's configuration entry (com.umeng.commonsdk.UMConfigure), written
 * from the app's callers only: it records that it was started and sends nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public final class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static final String TAG = "UMConfigure";

    private static boolean logEnabled;
    private static boolean preInitialized;
    private static boolean initialized;

    private UMConfigure() {
    }

    public static synchronized void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    /**
     * Marks the pre-start, before the user has agreed to the privacy terms.
     */
    public static synchronized void preInit(Context context, String key, String channelName) {
        if (context == null) {
            return;
        }
        preInitialized = true;
        log("preInit appKey=" + key + " channel=" + channelName);
    }

    /**
     * Marks the start, once the user has agreed. Nothing is collected or sent.
     */
    public static synchronized void init(Context context, String key, String channelName,
                                         int deviceType, String pushSecret) {
        if (context == null) {
            return;
        }
        initialized = true;
        log("init appKey=" + key + " channel=" + channelName + " deviceType=" + deviceType);
    }

    public static synchronized boolean isPreInitialized() {
        return preInitialized;
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }

    private static void log(String message) {
        if (logEnabled) {
            Log.d(TAG, message);
        }
    }
}
