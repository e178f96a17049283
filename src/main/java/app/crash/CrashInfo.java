/*
 * Holds one crash report as ten Gson-serialized fields whose JSON keys match the field names. They
 * are filled through setters and compared by value. equals needs the exact same class and matching
 * fields: apiLevel is compared as an int, the rest through ObjectUtil.areEqual. hashCode folds the
 * same fields in the same order with multiplier 31, so equal reports hash equally.
 */
package app.crash;

import app.common.StringFormat;
import com.google.gson.annotations.SerializedName;
import app.util2.ObjectUtil;

public final class CrashInfo extends com.bumptech.glide.c_2 {

    /**
     * Every string starts empty and apiLevel starts at -1, so a report whose setters were never
     * called still has non-null values; the setters themselves accept null.
     */
    @SerializedName("guid")
    private String guid = "";

    @SerializedName("title")
    private String title = "";

    @SerializedName("type")
    private String type = "";

    @SerializedName("appVersion")
    private String appVersion = "";

    @SerializedName("osVersion")
    private String osVersion = "";

    @SerializedName("apiLevel")
    private int apiLevel = -1;

    @SerializedName("brand")
    private String brand = "";

    @SerializedName("model")
    private String model = "";

    @SerializedName("crashTime")
    private String crashTime = "";

    @SerializedName("fullInfo")
    private String fullInfo = "";

    public final void setApiLevel(int i) {
        this.apiLevel = i;
    }

    public final void setAppVersion(String str) {
        this.appVersion = str;
    }

    public final void setBrand(String str) {
        this.brand = str;
    }

    public final void setCrashTime(String str) {
        this.crashTime = str;
    }

    public final void setFullInfo(String str) {
        this.fullInfo = str;
    }

    public final void setGuid(String str) {
        this.guid = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null argument gives a null class, which never equals CrashInfo.class, so equals(null)
        // returns false.
        Class<?> cls = obj != null ? obj.getClass() : null;
        if (!ObjectUtil.areEqual(CrashInfo.class, cls)) {
            return false;
        }
        CrashInfo other = (CrashInfo) obj;
        if (!ObjectUtil.areEqual(guid, other.guid)) {
            return false;
        }
        if (!ObjectUtil.areEqual(title, other.title)) {
            return false;
        }
        if (!ObjectUtil.areEqual(type, other.type)) {
            return false;
        }
        if (!ObjectUtil.areEqual(appVersion, other.appVersion)) {
            return false;
        }
        if (!ObjectUtil.areEqual(osVersion, other.osVersion)) {
            return false;
        }
        if (apiLevel != other.apiLevel) {
            return false;
        }
        if (!ObjectUtil.areEqual(brand, other.brand)) {
            return false;
        }
        if (!ObjectUtil.areEqual(model, other.model)) {
            return false;
        }
        if (!ObjectUtil.areEqual(crashTime, other.crashTime)) {
            return false;
        }
        return ObjectUtil.areEqual(fullInfo, other.fullInfo);
    }

    public final void setModel(String str) {
        this.model = str;
    }

    public final void setOsVersion(String str) {
        this.osVersion = str;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    @Override
    public final int hashCode() {
        // hashCode is called directly on guid and fullInfo, so hashing throws NullPointerException
        // if a setter stored null in either.
        int i = guid.hashCode() * 31;
        int b1 = StringFormat.hashStep(title, i, 31);
        int b2 = StringFormat.hashStep(type, b1, 31);
        int b3 = StringFormat.hashStep(appVersion, b2, 31);
        // apiLevel is added to the running hash before the next multiply by 31.
        int i1 = (StringFormat.hashStep(osVersion, b3, 31) + apiLevel) * 31;
        int b4 = StringFormat.hashStep(brand, i1, 31);
        int b5 = StringFormat.hashStep(model, b4, 31);
        int b6 = StringFormat.hashStep(crashTime, b5, 31);
        return fullInfo.hashCode() + b6;
    }

    public final void setType(String str) {
        this.type = str;
    }
}
