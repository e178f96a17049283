/*
 * Collects the parameters sent with a payment item request and serializes each one with Gson under
 * its short key. These are the signed-in user id, the device's OS release, brand, model and API
 * level, a fixed app version pair and the distribution channel. Every value is captured once in
 * the constructor into a final field, so an instance reflects the account and device as they were
 * when it was built. equals, hashCode and toString all cover the same nine fields, so two
 * instances built for the same user on the same device compare equal.
 */
package account;

import android.os.Build;

import app.common.StringFormat;
import app.util2.AppUtilKt;
import app.util2.ObjectUtil;
import app.account.AccountManager;

import com.google.gson.annotations.SerializedName;

public final class PaymentItemParams extends com.bumptech.glide.c_2 {
    @SerializedName("uid")
    private final int uid;
    @SerializedName("os")
    private final String os;
    @SerializedName("osver")
    private final String osVersion;
    @SerializedName("brand")
    private final String brand;
    @SerializedName("model")
    private final String model;
    @SerializedName("apilevel")
    private final int apiLevel;
    @SerializedName("appver")
    private final String appVersion;
    @SerializedName("vercode")
    private final int versionCode;
    @SerializedName("channel")
    private final String channel;


    /**
     * The user id, the Build values and the channel are read first and assigned afterwards.
     * Nothing updates uid later, so a login change needs a new instance.
     */
    public PaymentItemParams() {
        int userId = AccountManager.getUserId();
        String deviceOsVer = Build.VERSION.RELEASE;
        String deviceBrand = Build.BRAND;
        String deviceModel = Build.MODEL;
        int deviceApiLevel = Build.VERSION.SDK_INT;

        String chan = AppUtilKt.getChannel();

        this.uid = userId;
        // The OS name, app version and version code are literals rather than values read from the
        // installed package, so they must be edited by hand when the app version changes.
        this.os = "Android";
        this.osVersion = deviceOsVer;

        this.brand = deviceBrand;
        this.model = deviceModel;
        this.apiLevel = deviceApiLevel;

        this.appVersion = "1.3.3";
        this.versionCode = 100303;

        this.channel = chan;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || !(other instanceof PaymentItemParams)) return false;

        PaymentItemParams o = (PaymentItemParams) other;
        if (this.uid != o.uid) {
            return false;
        }

        if (!(ObjectUtil.isEqual(this.os, o.os))) {
            return false;
        }

        if (!(ObjectUtil.isEqual(this.osVersion, o.osVersion))) {
            return false;
        }

        if (!(ObjectUtil.isEqual(this.brand, o.brand))) {
            return false;
        }

        if (!(ObjectUtil.isEqual(this.model, o.model))) {
            return false;
        }

        if (this.apiLevel != o.apiLevel) {
            return false;
        }

        if (!(ObjectUtil.isEqual(this.appVersion, o.appVersion))) {
            return false;
        }


        if (this.versionCode != o.versionCode) {
            return false;
        }

        if (!(ObjectUtil.isEqual(this.channel, o.channel))) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int r0 = Integer.hashCode(this.uid);
        int r2 = StringFormat.mixHash(this.os, (r0 * 31), 31);
        int r3 = StringFormat.mixHash(this.osVersion, r2, 31);

        int r4 = StringFormat.mixHash(this.brand, r3, 31);
        int r5 = StringFormat.mixHash(this.model, r4, 31);

        int r6 = androidx.media3.common.util.c_2.k(this.apiLevel, r5, 31);
        int r7 = StringFormat.mixHash(this.appVersion, r6, 31);

        int r8 = androidx.media3.common.util.c_2.k(this.versionCode, r7, 31);
        int r9 = this.channel.hashCode();
        return (r8 + r9);
    }

    @Override
    public String toString() {
        int uid = this.uid;
        String os = this.os;
        String osVersion = this.osVersion;

        String brand = this.brand;
        String model = this.model;
        int apiLevel = this.apiLevel;

        String appVersion = this.appVersion;
        int versionCode = this.versionCode;
        String chan = this.channel;

        StringBuilder sb = new StringBuilder("PaymentItemParams(uid=");
        sb.append(uid);
        sb.append(", os=");

        sb.append(os);
        sb.append(", osver=");
        sb.append(osVersion);
        sb.append(", ");

        sb.append("brand=");
        sb.append(brand);
        sb.append(", model=");
        sb.append(model);
        sb.append(", apilevel=");

        sb.append(apiLevel);
        sb.append(", ");
        sb.append("appver=");
        sb.append(appVersion);
        sb.append(", ");

        sb.append("vercode=");
        sb.append(versionCode);
        sb.append(", channel=");
        sb.append(chan);
        sb.append(')');

        return sb.toString();
    }
}
