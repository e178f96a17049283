/*
 * Result of a payment invocation: a status code, an optional parsed result and a memo. getMessage
 * picks the text to show from these.
 */
package app.payment;

import app.common.StringFormat;
import app.util2.ObjectUtil;

public final class AlipayInvokeResponse {

    public int resultStatus;
    public AlipayResult result;
    public String memo;

    /**
     * Prefers the response's subMsg, then its msg. If result or its response is null, or both
     * texts are empty, it returns a fixed literal when resultStatus is 6001 and memo otherwise.
     * For example, a null result with status 6001 returns the literal.
     */
    public final String getMessage() {
        String msg;
        AlipayResult alipayResult = result;
        AlipayResponse response;
        if (alipayResult != null && (response = alipayResult.getResponse()) != null) {
            msg = response.getSubMsg();
            if (msg.length() == 0) {
                msg = response.getMsg();
            }
        } else {
            msg = "";
        }
        if (msg.length() == 0) {
            return resultStatus == 6001 ? "支付取消" : memo;
        }
        return msg;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlipayInvokeResponse)) {
            return false;
        }
        AlipayInvokeResponse alipayInvokeResponse = (AlipayInvokeResponse) obj;
        if (resultStatus != alipayInvokeResponse.resultStatus) {
            return false;
        }
        if (!ObjectUtil.areEqual(result, alipayInvokeResponse.result)) {
            return false;
        }
        return ObjectUtil.areEqual(memo, alipayInvokeResponse.memo);
    }

    /**
     * Hashes the same three fields that equals compares, as (resultStatus * 31 + result hash) * 31
     * + memo hash, using 0 for a null result.
     */
    @Override
    public final int hashCode() {
        AlipayResult alipayResult = result;
        return memo.hashCode() + (((alipayResult == null ? 0 : alipayResult.hashCode()) + Integer.hashCode(resultStatus) * 31) * 31);
    }

    @Override
    public final String toString() {
        int i10 = resultStatus;
        AlipayResult alipayResult = result;
        String str = memo;
        StringBuilder sb2 = new StringBuilder();
        sb2.append("AlipayInvokeResponse(resultStatus=");
        sb2.append(i10);
        sb2.append(", result=");
        sb2.append(alipayResult);
        sb2.append(", memo=");
        return StringFormat.appendTail(sb2, str, ")");
    }
}
