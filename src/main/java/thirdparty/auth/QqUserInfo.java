/*
 * Gson model of QQ user profile data, filled by reflection from the SerializedName keys. Only the
 * nickname and the figureurl_qq_2 image link have getters; the rest appears only in toString.
 */
package thirdparty.auth;

import com.google.gson.annotations.SerializedName;

public final class QqUserInfo {
    @SerializedName(
            value = "figureurl"
    )
    private String figureUrl;
    @SerializedName(
            value = "gender"
    )
    private String gender;
    @SerializedName(
            value = "level"
    )
    private String level;
    @SerializedName(
            value = "msg"
    )
    private String msg;
    @SerializedName(
            value = "nickname"
    )
    private String nickName;
    /**
     * ret is an int and reads as 0 when the key is missing.
     */
    @SerializedName(
            value = "ret"
    )
    private int ret;
    @SerializedName(
            value = "figureurl_qq_2"
    )
    private String figureUrlQq2;
    @SerializedName(
            value = "vip"
    )
    private String vip;

    public final String getFigureUrlQq2() {
        return this.figureUrlQq2;
    }

    public final String getNickName() {
        return this.nickName;
    }

    @Override
    public final String toString() {
        // The trailing loginResultEntity=null is fixed text; the class holds no such field.
        return "QQInfoEntity(ret=" + this.ret + ", figureUrlQQ2=" + this.figureUrlQq2 + ", nickName=" + this.nickName + ", msg=" + this.msg + ", vip=" + this.vip + ", level=" + this.level + ", gender=" + this.gender + ", figureUrl=" + this.figureUrl + ", loginResultEntity=null)";
    }
}
