/*
 * Gson model of a QQ login response. Gson fills the private fields by reflection using the
 * SerializedName keys, and only the token, expiry and open id are exposed.
 */
package thirdparty.auth;

import com.google.gson.annotations.SerializedName;

public final class QqLoginResult {
    /**
     * ret is an int, so a response without it reads as 0; ret and msg appear only in toString.
     */
    @SerializedName(
            value = "ret"
    )
    private int ret;
    @SerializedName(
            value = "msg"
    )
    private String msg;
    @SerializedName(
            value = "expires_in"
    )
    private String expiresIn;
    @SerializedName(
            value = "access_token"
    )
    private String accessToken;
    @SerializedName(
            value = "openid"
    )
    private String openId;

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final String getExpiresIn() {
        return this.expiresIn;
    }

    public final String getOpenId() {
        return this.openId;
    }

    @Override
    public final String toString() {
        return "QQLoginResult(ret=" + this.ret + ", expiresIn=" + this.expiresIn + ", openId=" + this.openId + ", msg=" + this.msg + ", accessToken=" + this.accessToken + ")";
    }
}
