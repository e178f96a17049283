/*
 * Carries a client's identity and profile together with device and build details as a JSON payload
 * under the listed keys. The constructor takes the four identity fields from the caller and fills
 * the OS version, app version and channel itself, so two instances built on the same install
 * differ only in the caller's values. equals and hashCode cover all seven fields, the derived ones
 * included.
 */
package account;

import android.os.Build;

import app.common.StringFormat;
import app.util2.AppUtilKt;
import app.util2.ObjectUtil;

import com.google.gson.annotations.SerializedName;

public final class ClientInfo extends com.bumptech.glide.c_2 {
    @SerializedName("identifyId")
    private String identifyId;

    @SerializedName("nickName")
    private String nickName;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("platform")
    private String platform;

    @SerializedName("osver")
    private String osver;

    @SerializedName("appver")
    private String appver;

    @SerializedName("channel")
    private final String channel;

    public ClientInfo(String identifyId, String nickName, String avatar, String platform) {
        // Build.VERSION.RELEASE is the platform's user-visible release string, so the value reads
        // as Android followed by that release.
        String osver = StringFormat.concat("Android ", Build.VERSION.RELEASE);
        String channel = AppUtilKt.getChannel();
        this.identifyId = identifyId;
        this.nickName = nickName;
        this.avatar = avatar;
        this.platform = platform;
        this.osver = osver;
        // The app version is a fixed literal here, not read from the package at runtime.
        this.appver = "1.3.3";
        this.channel = channel;
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final String getIdentifyId() {
        return this.identifyId;
    }

    public final String getNickName() {
        return this.nickName;
    }

    public final String getPlatform() {
        return this.platform;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((this == obj)) {
            return true;
        } else {
            Class otherClass = obj != null ? obj.getClass() : null;
            // Comparing exact classes rather than using instanceof means only a ClientInfo can
            // match; a null argument gives a null class and so returns false.
            if (!ObjectUtil.equal(ClientInfo.class, otherClass)) {
                return false;
            } else {
                ClientInfo other = (ClientInfo) obj;
                if (!ObjectUtil.equal(this.identifyId, other.identifyId)) {
                    return false;
                } else if (!ObjectUtil.equal(this.nickName, other.nickName)) {
                    return false;
                } else if (!ObjectUtil.equal(this.avatar, other.avatar)) {
                    return false;
                } else if (!ObjectUtil.equal(this.platform, other.platform)) {
                    return false;
                } else if (!ObjectUtil.equal(this.osver, other.osver)) {
                    return false;
                } else if (!ObjectUtil.equal(this.appver, other.appver)) {
                    return false;
                } else if (!ObjectUtil.equal(this.channel, other.channel)) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds the same seven fields that equals compares in 31-based steps, so equal objects get
        // equal hashes; nickName and avatar are null-guarded here.
        int result = this.identifyId.hashCode() * 31;
        result = (result + (this.nickName != null ? this.nickName.hashCode() : 0)) * 31;
        result = (result + (this.avatar != null ? this.avatar.hashCode() : 0)) * 31;
        result = StringFormat.combineHash(this.platform, result, 31);
        result = StringFormat.combineHash(this.osver, result, 31);
        result = StringFormat.combineHash(this.appver, result, 31);
        return this.channel.hashCode() + result;
    }
}
