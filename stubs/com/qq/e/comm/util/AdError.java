// Stand-in for the Tencent GDT/YLH ads SDK (com.qq.e): it answers every ad request with "no fill".
// Written from the app's calls, not from the vendor's code.
package com.qq.e.comm.util;

/**
 * An error reported by the ads SDK: a numeric code and a message, read by the app's listeners
 * only for logging.
 */
public class AdError {
    /** The code the stand-in reports for every ad request: no ad to fill the slot. */
    public static final int NO_FILL = 5004;

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    /** The "no fill" error that the stand-in gives for the placement posId. */
    public static AdError noFill(String posId) {
        return new AdError(NO_FILL, "no ad fill (stand-in SDK, posId=" + posId + ")");
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
