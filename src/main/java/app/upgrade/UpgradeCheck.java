/*
 * Upgrade-check request body that describes the device and this build. Gson writes each field
 * under the name in its @SerializedName. The constructor fills the fields from android.os.Build, a
 * fixed app version name and code, and the channel from AppUtilKt. equals, hashCode and toString
 * all cover the same seven fields.
 */
package app.upgrade;

import android.os.Build;
import com.google.gson.annotations.SerializedName;
import app.util2.ObjectUtil;

public final class UpgradeCheck extends com.bumptech.glide.c_2 {
    @SerializedName("os")
    private String os = "Android";
    @SerializedName("osver")
    private String osVersion;
    @SerializedName("apilevel")
    private int apiLevel;
    @SerializedName("cpuarch")
    private String cpuArch;
    @SerializedName("appver")
    private String appVersion;
    @SerializedName("vercode")
    private int versionCode;
    @SerializedName("channel")
    private String channel;

    public UpgradeCheck() {
        // The int argument is never read; the no-argument form just delegates with 0.
        this(0);
    }

    public UpgradeCheck(int i) {
        String release = Build.VERSION.RELEASE;
        int sdkInt = Build.VERSION.SDK_INT;
        // SUPPORTED_ABIS joined with commas in the platform's preference order; for example,
        // {"arm64-v8a", "armeabi-v7a"} becomes "arm64-v8a,armeabi-v7a".
        String abis = String.join(",", Build.SUPPORTED_ABIS);
        String channel = app.util2.AppUtilKt.getChannel();
        this.osVersion = release;
        this.apiLevel = sdkInt;
        this.cpuArch = abis;
        // Version name and code are fixed values here, not read from the package at run time.
        this.appVersion = "1.3.3";
        this.versionCode = 100303;
        this.channel = channel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpgradeCheck)) {
            return false;
        }
        UpgradeCheck upgradeCheck = (UpgradeCheck) obj;
        return ObjectUtil.areEqual(this.os, upgradeCheck.os) && ObjectUtil.areEqual(this.osVersion, upgradeCheck.osVersion) && this.apiLevel == upgradeCheck.apiLevel && ObjectUtil.areEqual(this.cpuArch, upgradeCheck.cpuArch) && ObjectUtil.areEqual(this.appVersion, upgradeCheck.appVersion) && this.versionCode == upgradeCheck.versionCode && ObjectUtil.areEqual(this.channel, upgradeCheck.channel);
    }

    @Override
    public final int hashCode() {
        // os and channel have hashCode() called on them directly, so both must be non-null here.
        // Every field compared in equals feeds in, from os innermost out to channel.
        return this.channel.hashCode() + androidx.media3.common.util.c_2.k(this.versionCode, ac.f_2.b(this.appVersion, ac.f_2.b(this.cpuArch, androidx.media3.common.util.c_2.k(this.apiLevel, ac.f_2.b(this.osVersion, this.os.hashCode() * 31, 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        String str = this.os;
        String str2 = this.osVersion;
        int apiLevel = this.apiLevel;
        String str3 = this.cpuArch;
        String str4 = this.appVersion;
        int versionCode = this.versionCode;
        String str5 = this.channel;
        StringBuilder builder = ac.f_2.w("UpgradeCheck(os=", str, ", osver=", str2, ", apilevel=");
        builder.append(apiLevel);
        builder.append(", cpuarch=");
        builder.append(str3);
        builder.append(", appver=");
        builder.append(str4);
        builder.append(", vercode=");
        builder.append(versionCode);
        builder.append(", channel=");
        return ac.f_2.p(builder, str5, ")");
    }
}
