/*
 * Wraps a DeviceInfo under the Gson name pubColms. Equality, the hash and the string form all
 * delegate to that one field, so two wrappers match exactly when their device info matches.
 */
package user.info;

import com.google.gson.annotations.SerializedName;
import app.util2.ObjectUtil;

import com.bumptech.glide.c_2;

public final class UserActive extends c_2 {

    @SerializedName("pubColms")
    private final DeviceInfo pubColumns;

    public UserActive(DeviceInfo pubColumns) {
        this.pubColumns = pubColumns;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof UserActive)) return false;
        UserActive other = (UserActive) obj;
        if (!ObjectUtil.areEqual(pubColumns, other.pubColumns)) return false;
        return true;
    }

    public int hashCode() {
        // hashCode is called on the field directly, so the constructor's argument must be non-null
        // for this to work.
        return pubColumns.hashCode();
    }

    public String toString() {
        return "UserActive(pubColms=" + pubColumns + ")";
    }
}
