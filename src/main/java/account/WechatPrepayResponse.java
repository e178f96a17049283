/*
 * Carries a prepay order returned by the server: app id, partner id, prepay id, package value,
 * nonce, timestamp, signature and an rid, each mapped by Gson from its lower-case key. The
 * constructor starts every string as empty. A reply that omits a key therefore leaves a non-null
 * string for isValid's length checks, and rid stays at 0. isValid checks rid, sign, appid and
 * partnerid, and the getters return the stored values unchanged.
 */
package account;

import app.util2.AppUtils;

import app.media.Logger;


import com.google.gson.annotations.SerializedName;

public final class WechatPrepayResponse {
    @SerializedName("appid")
    private String appid;
    @SerializedName("noncestr")
    private String nonceStr;
    @SerializedName("package")
    private String packageValue;
    @SerializedName("partnerid")
    private String partnerid;

    @SerializedName("prepayid")
    private String prepayid;
    @SerializedName("rid")
    private int rid;

    @SerializedName("sign")
    private String sign;
    @SerializedName("timestamp")
    private String timestamp;


    /**
     * Gson keeps these defaults for any key absent from the reply, because it fills fields after
     * the no-argument constructor has run.
     */
    public WechatPrepayResponse() {
        this.appid = "";
        this.partnerid = "";
        this.prepayid = "";
        this.packageValue = "";
        this.nonceStr = "";
        this.timestamp = "";
        this.sign = "";
    }


    public final String getAppid() {
        return this.appid;
    }

    public final String getNonceStr() {
        return this.nonceStr;
    }

    public final String getPackageValue() {
        return this.packageValue;
    }

    public final String getPartnerid() {
        return this.partnerid;
    }

    public final String getPrepayid() {
        return this.prepayid;
    }

    public final int getRid() {
        return this.rid;
    }

    public final String getSign() {
        return this.sign;
    }

    public final String getTimestamp() {
        return this.timestamp;
    }

    /**
     * Checks run in a fixed order and stop at the first failure, logging the field that failed.
     * rid must be at least 1, sign at least 200 characters, appid at least 10 and partnerid at
     * least 8. With the constructor defaults, rid 0 fails first, so a reply missing everything
     * logs only "invalid rid".
     */
    public final boolean isValid() {
        if (this.rid < 1) {
            Logger logger = Logger.logger;
            AppUtils.logInfo("WechatResp", "invalid rid");

            return false;
        }
        // The bounds are inclusive at the minimum: a 199-character sign is rejected and a
        // 200-character one passes.
        if (this.sign.length() < 200) {
            Logger logger2 = Logger.logger;
            AppUtils.logInfo("WechatResp", "invalid sign");

            return false;
        }
        if (this.appid.length() < 10) {
            Logger logger3 = Logger.logger;
            AppUtils.logInfo("WechatResp", "invalid appid");

            return false;
        }
        if (this.partnerid.length() < 8) {
            Logger logger4 = Logger.logger;
            AppUtils.logInfo("WechatResp", "invalid partnerId");

            return false;
        }
        return true;
    }

    public String toString() {
        String str = this.appid;
        String str2 = this.partnerid;

        String str3 = this.prepayid;
        String str4 = this.packageValue;
        String str5 = this.nonceStr;

        String str6 = this.timestamp;
        String str7 = this.sign;
        int i = this.rid;

        StringBuilder sb = new StringBuilder("WechatPrepayResponse(appid=");
        sb.append(str);
        sb.append(", partnerId=");
        sb.append(str2);
        sb.append(", prepayId=");

        sb.append(str3);
        sb.append(", packageVal=");
        sb.append(str4);
        sb.append(", nonceStr=");
        sb.append(str5);
        sb.append(", timestamp=");
        sb.append(str6);
        sb.append(", ");

        sb.append("sign=");
        sb.append(str7);
        sb.append(", rid=");
        sb.append(i);
        sb.append(')');

        return sb.toString();
    }
}
