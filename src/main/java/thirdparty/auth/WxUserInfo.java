/*
 * Gson model of user profile data, filled by reflection from its SerializedName keys. Getters
 * cover the head image link, nickname, open id, sex and union id, while the location and privilege
 * fields appear only in toString.
 */
package thirdparty.auth;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class WxUserInfo {
    @SerializedName(
            value = "city"
    )
    private String city;
    @SerializedName(
            value = "country"
    )
    private String country;
    @SerializedName(
            value = "headimgurl"
    )
    private String headImgUrl;
    @SerializedName(
            value = "nickname"
    )
    private String nickName;
    @SerializedName(
            value = "openid"
    )
    private String openId;
    /**
     * privilege stays null when the key is absent, and toString then prints null.
     */
    @SerializedName(
            value = "privilege"
    )
    private List<String> privilege;
    @SerializedName(
            value = "province"
    )
    private String province;
    /**
     * sex is an int and reads as 0 when the key is missing; getSex returns it unchanged.
     */
    @SerializedName(
            value = "sex"
    )
    private int sex;
    @SerializedName(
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
        // loginResultEntity=null is fixed text; no such field exists here.
        return "WXInfoEntity(openId=" + this.openId + ", nickName=" + this.nickName + ", sex=" + this.sex + ", province=" + this.province + ", city=" + this.city + ", country=" + this.country + ", headImgUrl=" + this.headImgUrl + ", unionId=" + this.unionId + ", privilege=" + this.privilege + ", loginResultEntity=null)";
    }
}
