/*
 * Builds a payment order request from uid and pid, filling the channel, OS version and fixed app
 * version itself. func starts empty and can be overwritten from the intent that opened the
 * membership screen. Equality, hashing and text form use only uid, pid and channel.
 */
package account;

import android.content.Intent;
import android.os.Build;

import com.synonex.videoinspector.membership.open.MembershipActivity;

import app.common.StringFormat;
import app.util2.AppUtilKt;
import app.util2.ObjectUtil;

import com.google.gson.annotations.SerializedName;

public final class PayOrder extends com.bumptech.glide.c_2 {
    @SerializedName("uid")
    private final int uid;

    @SerializedName("pid")
    private final int pid;

    @SerializedName("channel")
    private final String channel;

    @SerializedName("func")
    private String func;

    @SerializedName("osver")
    private String osver;

    @SerializedName("appver")
    private String appver;

    public PayOrder(int uid, int pid) {
        String channel = AppUtilKt.getChannel();
        this.uid = uid;
        this.pid = pid;
        this.channel = channel;
        this.func = "";
        this.osver = StringFormat.concat("Android ", Build.VERSION.RELEASE);
        this.appver = "1.3.3";
    }

    /**
     * Copies the launching intent's from_func extra into func; a null intent or an absent extra
     * leaves the current value, the empty string unless set earlier.
     */
    public final void applyFuncFromIntent(MembershipActivity activity) {
        Intent in = activity.getIntent();
        String from = null;
        if (in != null) {
            from = in.getStringExtra("from_func");
        }

        if (from == null) {
            return;
        }

        this.func = from;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((this == obj)) {
            return true;
        } else {
            // func, osver and appver are left out, so two orders differing only in those are
            // equal.
            if ((obj instanceof PayOrder)) {
                PayOrder other = (PayOrder) obj;
                if (this.uid != other.uid) {
                    return false;
                } else if (this.pid != other.pid) {
                    return false;
                } else if (!ObjectUtil.equal(this.channel, other.channel)) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds in uid, then pid, then adds the channel's hash, matching the three fields equals
        // checks; channel needs to be non-null here.
        int result = Integer.hashCode(uid) * 31;
        result = androidx.media3.common.util.c_2.k(pid, result, 31);
        return channel.hashCode() + result;
    }

    @Override
    public final String toString() {
        int uid = this.uid;
        int pid = this.pid;
        String channel = this.channel;
        StringBuilder builder = StringFormat.beginIntRecord("PayOrder(uid=", uid, ", pid=", pid, ", channel=");
        return StringFormat.finishRecord(builder, channel, ")");
    }
}
