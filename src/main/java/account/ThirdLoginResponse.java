/*
 * Receives the uid and VIP expiry time of a third-party login reply through Gson, which fills the
 * non-final fields. Getters expose both values, and toString labels them as ThirdLoginRespData.
 */
package account;

import com.google.gson.annotations.SerializedName;

public final class ThirdLoginResponse {
    @SerializedName("uid")
    private int uid;
    @SerializedName("vipExpireTime")
    private String vipExpireTime;


    public final int getUid() {
        return this.uid;
    }

    public final String getVipExpireTime() {
        return this.vipExpireTime;
    }

    public String toString() {
        int i = this.uid;
        String str = this.vipExpireTime;

        return "ThirdLoginRespData(uid=" + i
                + ", vipExpireTime=" + str + ")";
    }
}
