/*
 * Pairs a device description with a user id as one JSON payload, with value equality over both.
 */
package account;

import app.util2.ObjectUtil;

import com.google.gson.annotations.SerializedName;

public final class DeviceInfoData extends com.bumptech.glide.c_2 {
    @SerializedName("deviceInfo")
    private final DeviceInfo deviceInfo;

    @SerializedName("uid")
    private final int uid;

    public DeviceInfoData(DeviceInfo deviceInfo, int uid) {
        this.deviceInfo = deviceInfo;
        this.uid = uid;
    }

    @Override
    public final boolean equals(Object value) {
        if (this == value) {
            return true;
        } else if (!(value instanceof DeviceInfoData)) {
            return false;
        } else {
            DeviceInfoData data = (DeviceInfoData) value;
            return ObjectUtil.equal(deviceInfo, data.deviceInfo) && uid == data.uid;
        }
    }

    @Override
    public final int hashCode() {
        // Combines the device's hash with the uid in one 31-based step; for example a device hash
        // of 2 and uid 5 give 67. deviceInfo is dereferenced, so hashing needs a non-null device.
        return deviceInfo.hashCode() * 31 + uid;
    }

    @Override
    public final String toString() {
        return "DeviceInfoData(deviceInfo=" + deviceInfo + ", uid=" + uid + ")";
    }
}
