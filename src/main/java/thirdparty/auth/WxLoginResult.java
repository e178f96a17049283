/*
 * Gson model of a login token response, filled by reflection from its SerializedName keys. Only
 * the access token and open id have getters; the refresh token, scope and union id appear only in
 * toString.
 */
package thirdparty.auth;

import com.google.gson.annotations.SerializedName;

public final class WxLoginResult {
    @SerializedName(
            value = "access_token"
    )
    private String accessToken;
    /**
     * expires_in is an int here, while QqLoginResult keeps it as a String; a missing key reads as
     * 0.
     */
    @SerializedName(
            value = "expires_in"
    )
    private int expiresIn;
    @SerializedName(
            value = "openid"
    )
    private String openId;
    @SerializedName(
            value = "refresh_token"
    )
    private String refreshToken;
    @SerializedName(
            value = "scope"
    )
    private String scope;
    @SerializedName(
            value = "unionid"
    )
    private String unionId;

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final String getOpenId() {
        return this.openId;
    }

    @Override
    public final String toString() {
        return "WXLoginResult(accessToken=" + this.accessToken + ", expiresIn=" + this.expiresIn + ", refreshToken=" + this.refreshToken + ", openId=" + this.openId + ", scope=" + this.scope + ", unionId=" + this.unionId + ")";
    }
}
