package thirdparty.auth;

import json.JsonKey;

import java.util.List;

/**
 * WeChat user profile read from JSON by key name. Fields without a getter show up only in
 * toString.
 */
public final class WxUserInfo {
    @JsonKey(
            value = "city"
    )
    private String city;
    @JsonKey(
            value = "country"
    )
    private String country;
    @JsonKey(
            value = "headimgurl"
    )
    private String headImgUrl;
    @JsonKey(
            value = "nickname"
    )
    private String nickName;
    @JsonKey(
            value = "openid"
    )
    private String openId;
    @JsonKey(
            value = "privilege"
    )
    private List<String> privilege;
    @JsonKey(
            value = "province"
    )
    private String province;
    /**
     * sex is an int here, while ThirdPartyInfo keeps sex as a String.
     */
    @JsonKey(
            value = "sex"
    )
    private int sex;
    @JsonKey(
            value = "unionid"
    )
    private String unionId;

    public final String getHeadImgUrl() {
        return this.headImgUrl;
    }

    public final String getNickName() {
        return this.nickName;
    }

    public final String getOpenId() {
        return this.openId;
    }

    public final int getSex() {
        return this.sex;
    }

    public final String getUnionId() {
        return this.unionId;
    }

    @Override
    public final String toString() {
        // The label reads WXInfoEntity, and the text always ends with loginResultEntity=null.
        return "WXInfoEntity(openId=" + this.openId + ", nickName=" + this.nickName + ", sex=" + this.sex + ", province=" + this.province + ", city=" + this.city + ", country=" + this.country + ", headImgUrl=" + this.headImgUrl + ", unionId=" + this.unionId + ", privilege=" + this.privilege + ", loginResultEntity=null)";
    }
}
