/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), written from the app's callers only:
 * no ads are served; every load reports an error to its listener. No threads, no network.
 */
package com.bytedance.sdk.openadsdk;

/**
 * Privacy controls the app may override. The defaults allow each use and supply no identifier of
 * the app's own (null), which here changes nothing, since the stand-in reads no device data.
 */
public abstract class TTCustomController {

    public boolean isCanUseWifiState() {
        return true;
    }

    public String getMacAddress() {
        return null;
    }

    public boolean isCanUseWriteExternal() {
        return true;
    }

    public String getDevOaid() {
        return null;
    }

    public boolean isCanUseAndroidId() {
        return true;
    }

    public String getAndroidId() {
        return null;
    }

    public boolean isCanUsePermissionRecordAudio() {
        return true;
    }
}
