/*
 * Gson mapping of an order returned for payment. It exposes the order info and rid, and isValid
 * checks the length of appId and orderInfo.
 */
package app.payment;

import app.common.StringFormat;

import app.logging.LogWriter;

import app.media.Logger;

import app.util2.AppUtils;
import com.google.gson.annotations.SerializedName;
import app.util2.ObjectUtil;

public final class OrderPaymentResponse {

    @SerializedName("appId")
    private String appId;

    @SerializedName("orderInfo")
    private String orderInfo;

    @SerializedName("rid")
    private int rid;

    public final String getOrderInfo() {
        return this.orderInfo;
    }

    public final int getRid() {
        return this.rid;
    }

    /**
     * Checks appId first and returns on the first failure, logging which field failed. An appId of
     * 12 characters with an orderInfo of 150 logs the order-info message and returns false; at
     * least 10 and 200 characters are needed.
     */
    public final boolean isValid() {
        if (this.appId.length() < 10) {
            LogWriter logBackend = Logger.instance;
            AppUtils.logInfo("AlipayResp", "invalid appid");
            return false;
        }
        if (this.orderInfo.length() < 200) {
            LogWriter logBackend = Logger.instance;
            AppUtils.logInfo("AlipayResp", "invalid order info");
            return false;
        }
        return true;
    }

    /**
     * Equality covers appId, orderInfo and rid, the same fields that hashCode combines.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderPaymentResponse)) {
            return false;
        }
        OrderPaymentResponse orderPaymentResponse = (OrderPaymentResponse) obj;
        if (!ObjectUtil.areEqual(this.appId, orderPaymentResponse.appId)) {
            return false;
        }
        if (!ObjectUtil.areEqual(this.orderInfo, orderPaymentResponse.orderInfo)) {
            return false;
        }
        return this.rid == orderPaymentResponse.rid;
    }

    /**
     * Seeds StringFormat.hashWith with appId's hash times 31, passing orderInfo and 31, then adds
     * rid's hash.
     */
    @Override
    public final int hashCode() {
        return Integer.hashCode(this.rid) + StringFormat.hashWith(this.orderInfo, this.appId.hashCode() * 31, 31);
    }

    /**
     * rid is appended as an int by appendIntTail, unlike the string fields.
     */
    @Override
    public final String toString() {
        String str = this.appId;
        String str2 = this.orderInfo;
        int i10 = this.rid;
        StringBuilder sb2 = new StringBuilder();
        sb2.append("OrderPaymentResponse(appId=");
        sb2.append(str);
        sb2.append(", orderInfo=");
        sb2.append(str2);
        sb2.append(", rid=");
        return StringFormat.appendIntTail(sb2, i10, ")");
    }
}
