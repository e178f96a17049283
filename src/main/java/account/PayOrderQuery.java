/*
 * Identifies a payment record to look up by uid and rid, with value equality over both.
 */
package account;

import app.common.StringFormat;

import com.google.gson.annotations.SerializedName;

public final class PayOrderQuery extends com.bumptech.glide.c_2 {
    @SerializedName("uid")
    private final int uid;

    @SerializedName("rid")
    private final int rid;

    /**
     * Both ints are final, so an instance's hash never changes.
     */
    public PayOrderQuery(int uid, int rid) {
        this.uid = uid;
        this.rid = rid;
    }

    @Override
    public final boolean equals(Object value) {
        if (this == value) {
            return true;
        } else if (!(value instanceof PayOrderQuery)) {
            return false;
        } else {
            PayOrderQuery other = (PayOrderQuery) value;
            if (uid != other.uid) {
                return false;
            } else {
                return rid == other.rid;
            }
        }
    }

    @Override
    public final int hashCode() {
        int identityHash = Integer.hashCode(uid);
        // For example uid 2 and rid 5 give 2 * 31 + 5 = 67, since Integer.hashCode returns the int
        // itself.
        int results = identityHash * 31 + rid;
        return results;
    }

    @Override
    public final String toString() {
        int rid = this.rid;
        int uid = this.uid;
        return StringFormat.joinFields("PayOrderQuery(uid=", uid, ", rid=", rid, ")");
    }
}
