/*
 * Describes the current device for a binding payload, with the caller choosing through a bit mask
 * which OS and hardware details are filled in. Fields left out stay null, and bindDate is always
 * null when built here. equals, hashCode and toString all cover the same six fields.
 */
package account;

import android.os.Build;

import app.common.StringFormat;
import app.ui.ArrayHelpers;
import app.util2.ObjectUtil;

import com.google.gson.annotations.SerializedName;

public final class DeviceInfo {
    @SerializedName("guid")
    private final String guid;

    @SerializedName("os")
    private final String os;

    @SerializedName("brand")
    private final String brand;

    @SerializedName("model")
    private final String model;

    @SerializedName("aid")
    private final String aid;

    @SerializedName("bindDate")
    private final String bindDate;

    /**
     * Mode bits: 2 adds the OS name, 4 the brand, 8 the model, and 16 replaces the given aid with
     * an empty string. For example mode 14 (2|4|8) sets os, brand and model and keeps aid, while
     * mode 30 does the same and also blanks aid.
     */
    public DeviceInfo(String guid, String aid, int mode) {
        String brand = (mode & 4) != 0 ? Build.BRAND : null;
        String model = (mode & 8) != 0 ? Build.MODEL : null;
        String os = (mode & 2) != 0 ? "Android" : null;
        if ((mode & 16) != 0) {
            aid = "";
        }

        this.guid = guid;
        this.os = os;
        this.brand = brand;
        this.model = model;
        this.aid = aid;
        this.bindDate = null;
    }

    public final String getBindDate() {
        return bindDate;
    }

    public final String getBrand() {
        return brand;
    }

    public final String getModel() {
        return model;
    }

    @Override
    public final boolean equals(Object value) {
        if (this == value) {
            return true;
        } else {
            Class thisClass = value != null ? value.getClass() : null;
            // Exact class match, so a null value or any other type is unequal.
            if (!ObjectUtil.equal(DeviceInfo.class, thisClass)) {
                return false;
            } else {
                DeviceInfo info = (DeviceInfo) value;
                if (!ObjectUtil.equal(guid, info.guid)) {
                    return false;
                } else if (!ObjectUtil.equal(os, info.os)) {
                    return false;
                } else if (!ObjectUtil.equal(brand, info.brand)) {
                    return false;
                } else if (!ObjectUtil.equal(model, info.model)) {
                    return false;
                } else if (!ObjectUtil.equal(aid, info.aid)) {
                    return false;
                } else if (!ObjectUtil.equal(bindDate, info.bindDate)) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    @Override
    public final int hashCode() {
        // Uses the same six fields as equals, starting from guid and ending with the null-guarded
        // bindDate, so equal devices hash alike.
        int results = guid.hashCode() * 31;
        results = StringFormat.combineHash(os, results, 31);
        results = StringFormat.combineHash(brand, results, 31);
        results = StringFormat.combineHash(model, results, 31);
        results = StringFormat.combineHash(aid, results, 31);
        return results + (bindDate != null ? bindDate.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String guid = this.guid;
        String os = this.os;
        String brand = this.brand;
        String model = this.model;
        String aid = this.aid;
        String bindDate = this.bindDate;
        StringBuilder builder = StringFormat.beginRecord("DeviceInfo(guid='", guid, "', os='", os, "', brand='");
        ArrayHelpers.appendAll(builder, brand, "', model='", model, "', aid='");
        // StringBuilder.append writes a null aid or bindDate as the text null, so an absent value
        // shows as null inside the quotes.
        return builder.append(aid).append("', bindDate='").append(bindDate).append("')").toString();
    }
}
