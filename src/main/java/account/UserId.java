/*
 * Wraps a single uid as a JSON payload; equality needs the exact UserId class and an equal uid,
 * and the hash is the uid itself.
 */
package account;

import app.util2.ObjectUtil;

import com.google.gson.annotations.SerializedName;

public final class UserId extends com.bumptech.glide.c_2 {
    @SerializedName("uid")
    private int uid;

    public UserId(int uid) {
        this.uid = uid;
    }

    @Override
    public final boolean equals(Object value) {
        if (this == value) {
            return true;
        } else {
            Class thisClass = value != null ? value.getClass() : null;
            // A null value gives a null class and so false before any cast.
            return !ObjectUtil.equal(UserId.class, thisClass) ? false : this.uid == ((UserId) value).uid;
        }
    }

    @Override
    public final int hashCode() {
        return this.uid;
    }
}
