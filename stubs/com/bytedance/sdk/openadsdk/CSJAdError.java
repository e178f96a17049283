// Stand-in for the Pangle / CSJ ads SDK (GroMore mediation), written from the app's calls: every
// ad load answers no fill.
package com.bytedance.sdk.openadsdk;

/**
 * Error passed to the CSJ splash callbacks: a code and a message.
 */
public final class CSJAdError {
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
