/*
 * Carries an account log-off request, made of a user id, an identity id and a free-text reason, as
 * a JSON payload with value equality over all three fields.
 */
package account;

import app.common.StringFormat;
import app.util2.ObjectUtil;

import com.google.gson.annotations.SerializedName;

public final class MemberLogOff extends com.bumptech.glide.c_2 {
    @SerializedName("uid")
    private final int uid;

    @SerializedName("identifyId")
    private final String identifyId;

    @SerializedName("reason")
    private final String reason;

    /**
     * All three fields are final, so an instance's hash stays the same for its whole life, for
     * example while it sits in a hash set.
     */
    public MemberLogOff(int uid, String identifyId, String reason) {
        this.uid = uid;
        this.identifyId = identifyId;
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object value) {
        if (this == value) {
            return true;
        } else {
            // instanceof also rejects null, so no separate null check is needed.
            if (!(value instanceof MemberLogOff)) {
                return false;
            } else {
                MemberLogOff logOff = (MemberLogOff) value;
                if (uid != logOff.uid) {
                    return false;
                } else if (!ObjectUtil.equal(identifyId, logOff.identifyId)) {
                    return false;
                } else {
                    return ObjectUtil.equal(reason, logOff.reason);
                }
            }
        }
    }

    @Override
    public final int hashCode() {
        // Starts from the uid, folds in identifyId, then adds the reason's hash; reason has no
        // null guard, so hashing needs a non-null reason.
        int identityHash = Integer.hashCode(uid) * 31;
        int results = StringFormat.combineHash(identifyId, identityHash, 31);
        return reason.hashCode() + results;
    }

    @Override
    public final String toString() {
        int uid = this.uid;
        String identifyId = this.identifyId;
        String reason = this.reason;
        StringBuilder builder = new StringBuilder("MemberLogOff(uid=");
        builder.append(uid).append(", identifyId=").append(identifyId);
        return StringFormat.finishRecord(builder.append(", reason="), reason, ")");
    }
}
