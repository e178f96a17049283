/*
 * Device and app details serialized to JSON by Gson, with the JSON names given by SerializedName.
 * The constructor fills OS version, brand, model and API level from android.os.Build, fixed app
 * version values, and empty strings for guid, channel, country, province, city and aid; the int
 * fields start at 0. Setters replace most of the remaining values. equals and hashCode both cover
 * all eighteen fields.
 */
package user.info;

import app.common.StringFormat;
import com.google.gson.annotations.SerializedName;
import app.util2.ObjectUtil;

import android.os.Build;

import com.bumptech.glide.c_2;

public final class DeviceInfo extends c_2 {
    @SerializedName("aid")
    private String aid;

    @SerializedName("apilevel")
    private int apiLevel;

    @SerializedName("appver")
    private String appVersion;

    @SerializedName("brand")
    private String brand;

    @SerializedName("channel")
    private String channel;

    @SerializedName("city")
    private String city;

    @SerializedName("country")
    private String country;

    @SerializedName("guid")
    private String guid;

    @SerializedName("isp")
    private int isp;

    @SerializedName("model")
    private String model;

    @SerializedName("net")
    private int net;

    @SerializedName("os")
    private String os;

    @SerializedName("osver")
    private String osVersion;

    @SerializedName("province")
    private String province;

    @SerializedName("sHeight")
    private int screenHeight;

    @SerializedName("sWidth")
    private int screenWidth;

    @SerializedName("uid")
    private int uid;

    @SerializedName("vercode")
    private int versionCode;

    public DeviceInfo() {
        String str = Build.VERSION.RELEASE;
        // guid and aid are hashed by calling hashCode on them directly, so setGuid and setAid must
        // not receive null or hashCode will throw.
        this.guid = "";
        this.os = "Android";
        // Build values are read in the constructor, so each instance records the device it was
        // created on.
        this.osVersion = str;
        this.brand = Build.BRAND;
        this.model = Build.MODEL;
        this.apiLevel = Build.VERSION.SDK_INT;
        this.appVersion = "1.3.3";
        this.versionCode = 100303;
        this.channel = "";
        this.country = "";
        this.province = "";
        this.city = "";
        this.aid = "";
    }

    public final String getCity() {
        return this.city;
    }

    public final String getProvince() {
        return this.province;
    }

    public final void setAid(String str) {
        this.aid = str;
    }

    public final void setChannel(String str) {
        this.channel = str;
    }

    public final void setCity(String str) {
        this.city = str;
    }

    public final void setGuid(String str) {
        this.guid = str;
    }

    public final void setIsp(int i) {
        this.isp = i;
    }

    public final void setNet(int i) {
        this.net = i;
    }

    public final void setProvince(String str) {
        this.province = str;
    }

    public final void setScreenHeight(int i) {
        this.screenHeight = i;
    }

    public final void setScreenWidth(int i) {
        this.screenWidth = i;
    }

    public final void setUid(int i) {
        this.uid = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Runtime classes are compared, so a null argument gives a null class and returns false.
        Class<?> cls = obj != null ? obj.getClass() : null;
        if (!ObjectUtil.areEqual(DeviceInfo.class, cls)) {
            return false;
        }
        DeviceInfo deviceInfo = (DeviceInfo) obj;
        return ObjectUtil.areEqual(this.guid, deviceInfo.guid) && this.net == deviceInfo.net && this.isp == deviceInfo.isp && ObjectUtil.areEqual(this.os, deviceInfo.os) && ObjectUtil.areEqual(this.osVersion, deviceInfo.osVersion) && ObjectUtil.areEqual(this.brand, deviceInfo.brand) && ObjectUtil.areEqual(this.model, deviceInfo.model) && this.apiLevel == deviceInfo.apiLevel && this.screenWidth == deviceInfo.screenWidth && this.screenHeight == deviceInfo.screenHeight && ObjectUtil.areEqual(this.appVersion, deviceInfo.appVersion) && this.versionCode == deviceInfo.versionCode && this.uid == deviceInfo.uid && ObjectUtil.areEqual(this.channel, deviceInfo.channel) && ObjectUtil.areEqual(this.country, deviceInfo.country) && ObjectUtil.areEqual(this.province, deviceInfo.province) && ObjectUtil.areEqual(this.city, deviceInfo.city) && ObjectUtil.areEqual(this.aid, deviceInfo.aid);
    }

    public final int hashCode() {
        // Each field is folded in with the multiplier 31, in the same order that equals compares
        // them. From guid hash g, net n and isp i, the first step gives ((g*31+n)*31+i)*31 before
        // os is added.
        int hash = ((((this.guid.hashCode() * 31) + this.net) * 31) + this.isp) * 31;
        hash = StringFormat.addHash(this.os, hash, 31);
        hash = StringFormat.addHash(this.osVersion, hash, 31);
        hash = StringFormat.addHash(this.brand, hash, 31);
        hash = (((((StringFormat.addHash(this.model, hash, 31) + this.apiLevel) * 31) + this.screenWidth) * 31) + this.screenHeight) * 31;
        hash = (((StringFormat.addHash(this.appVersion, hash, 31) + this.versionCode) * 31) + this.uid) * 31;
        hash = StringFormat.addHash(this.channel, hash, 31);
        hash = StringFormat.addHash(this.country, hash, 31);
        hash = StringFormat.addHash(this.province, hash, 31);
        hash = StringFormat.addHash(this.city, hash, 31);
        // aid is added last, with no trailing multiply.
        return this.aid.hashCode() + hash;
    }
}
