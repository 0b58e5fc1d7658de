/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), written from the app's callers only:
 * no ads are served; every load reports an error to its listener. No threads, no network.
 */
package com.bytedance.sdk.openadsdk;

/** Why a splash ad failed: a code and a message. */
public class CSJAdError {

    private final int code;
    private final String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
