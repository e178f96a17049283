/*
 * Gson mapping of a signed payment result: the nested trade response plus its sign and sign type.
 */
package app.payment;

import app.common.StringFormat;
import com.google.gson.annotations.SerializedName;

public final class AlipayResult {

    /**
     * No constructor sets these fields, so any key absent from the JSON stays null; callers such
     * as getMessage check getResponse for null.
     */
    @SerializedName("alipay_trade_app_pay_response")
    private AlipayResponse response;

    @SerializedName("sign")
    private String sign;

    @SerializedName("sign_type")
    private String signType;

    public final AlipayResponse getResponse() {
        return this.response;
    }

    @Override
    public final String toString() {
        AlipayResponse alipayResponse = this.response;
        String str = this.sign;
        String str2 = this.signType;
        StringBuilder sb2 = new StringBuilder();
        sb2.append("AlipayResult(response=");
        sb2.append(alipayResponse);
        sb2.append(", sign='");
        sb2.append(str);
        sb2.append("', signType='");
        return StringFormat.appendTail(sb2, str2, "')");
    }
}
