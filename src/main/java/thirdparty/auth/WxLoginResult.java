package thirdparty.auth;

import json.JsonKey;

/**
 * WeChat login response read from JSON by key name.
 */
public final class WxLoginResult {
    @JsonKey(
            value = "access_token"
    )
    private String accessToken;
    /**
     * expiresIn is an int here, while QqLoginResult keeps it as a String.
     */
    @JsonKey(
            value = "expires_in"
    )
    private int expiresIn;
    @JsonKey(
            value = "openid"
    )
    private String openId;
    @JsonKey(
            value = "refresh_token"
    )
    private String refreshToken;
    @JsonKey(
            value = "scope"
    )
    private String scope;
    @JsonKey(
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
