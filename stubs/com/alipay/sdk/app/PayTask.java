// Stand-in for the Alipay SDK, written from the app's calls: every payment answers unpaid (user
// cancelled, resultStatus 6001).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs one Alipay payment for an order string. The stand-in opens nothing and returns the
 * user-cancelled result at once.
 */
public final class PayTask {
    /** Result status Alipay reports when the user cancels the payment. */
    private static final String USER_CANCELLED = "6001";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns the result map the app parses: resultStatus, result (empty: no signed response) and
     * memo.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", USER_CANCELLED);
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
