/*
 * Gson mapping of the response object nested in a payment result; the annotations fix the
 * serialized field names.
 */
package app.payment;

import app.common.StringFormat;
import app.text.StringAppender;
import com.google.gson.annotations.SerializedName;

public final class AlipayResponse {
    @SerializedName("code")
    private int code;

    @SerializedName("msg")
    private final String msg;

    @SerializedName("sub_code")
    private final String subCode;

    @SerializedName("sub_msg")
    private final String subMsg;

    @SerializedName("app_id")
    private final String appId;

    @SerializedName("auth_app_id")
    private final String authAppId;

    @SerializedName("charset")
    private final String charset;

    @SerializedName("timestamp")
    private final String timestamp;

    @SerializedName("out_trade_no")
    private final String outTradeNo;

    @SerializedName("seller_id")
    private final String sellerId;

    @SerializedName("total_amount")
    private final String totalAmount;

    /**
     * Every string starts empty. When Gson builds the object through this constructor, keys
     * missing from the JSON leave those fields empty rather than null, and code keeps its default
     * of 0.
     */
    public AlipayResponse() {
        this.msg = "";
        this.subCode = "";
        this.subMsg = "";
        this.appId = "";
        this.authAppId = "";
        this.charset = "";
        this.timestamp = "";
        this.outTradeNo = "";
        this.sellerId = "";
        this.totalAmount = "";
    }

    public final String getMsg() {
        return this.msg;
    }

    /**
     * AlipayInvokeResponse.getMessage reads this first and falls back to getMsg when it is empty.
     */
    public final String getSubMsg() {
        return this.subMsg;
    }

    /**
     * Success means exactly code 10000; any other value is false, including the default 0 when the
     * key is missing.
     */
    public final boolean isSuccess() {
        return this.code == 10000;
    }

    /**
     * Wraps every string field in single quotes while code is printed bare; appendParts and
     * appendTail add the remaining pairs in field order.
     */
    @Override
    public final String toString() {
        int i10 = this.code;
        String str = this.msg;
        String str2 = this.subCode;
        String str3 = this.subMsg;
        String str4 = this.appId;
        String str5 = this.authAppId;
        String str6 = this.charset;
        String str7 = this.timestamp;
        String str8 = this.outTradeNo;
        String str9 = this.sellerId;
        String str10 = this.totalAmount;
        StringBuilder sb2 = new StringBuilder();
        sb2.append("AlipayResponse(code=");
        sb2.append(i10);
        sb2.append(", msg='");
        sb2.append(str);
        sb2.append("', subCode='");
        StringAppender.appendParts(sb2, str2, "', subMsg='", str3, "', appId='");
        StringAppender.appendParts(sb2, str4, "', authAppId='", str5, "', charset='");
        StringAppender.appendParts(sb2, str6, "', timestamp='", str7, "', outTradeNo='");
        StringAppender.appendParts(sb2, str8, "', sellerId='", str9, "', totalAmount='");
        return StringFormat.appendTail(sb2, str10, "')");
    }
}
