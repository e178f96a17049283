/*
 * Holds the result of an order query as Gson maps it: a status code, the user id, the VIP expiry
 * time and a message. The constructor takes only the uid, sets status to 1 and leaves msg and
 * vipExpireTime null. equals, hashCode and toString use all four fields.
 */
package account;

import app.util2.ObjectUtil;

import com.google.gson.annotations.SerializedName;

public final class QueryOrderResponse {
    @SerializedName("status")
    private final int status;
    @SerializedName("uid")
    private final Integer uid;
    @SerializedName("vipExpireTime")
    private final String vipExpireTime;
    @SerializedName("msg")
    private final String msg;


    public QueryOrderResponse(Integer num) {
        this.uid = num;

        this.status = 1;
        this.msg = null;
        this.vipExpireTime = null;
    }

    public final int getStatus() {
        return status;
    }

    public Integer getUid() {
        return this.uid;
    }

    public String getVipExpireTime() {
        return this.vipExpireTime;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QueryOrderResponse)) {
            return false;
        }
        QueryOrderResponse queryOrderResponse = (QueryOrderResponse) obj;
        return ObjectUtil.isEqual(this.uid, queryOrderResponse.uid)
                && this.status == queryOrderResponse.status
                && ObjectUtil.isEqual(this.msg, queryOrderResponse.msg)
                && ObjectUtil.isEqual(this.vipExpireTime, queryOrderResponse.vipExpireTime);
    }

    public int hashCode() {
        Integer num = this.uid;
        // Seeds with the uid's hash times 31, using 0 for a null uid, then mixes in status and
        // adds msg's hash. It multiplies by 31 again and adds vipExpireTime's hash, and any null
        // field contributes 0.
        int r1 = androidx.media3.common.util.c_2.k(status, (num == null ? 0 : num.hashCode()) * 31, 31) + (msg == null ? 0 : msg.hashCode());

        return (r1 * 31) + (vipExpireTime != null ? vipExpireTime.hashCode() : 0);
    }

    public String toString() {
        Integer num = this.uid;
        int i = this.status;
        String str = this.msg;

        String r4 = this.vipExpireTime;
        return "QueryOrderResponse(uid=" + num + ", status=" + i
                + ", msg=" + str + ", vipExpireTime=" + r4 + ")";
    }
}
