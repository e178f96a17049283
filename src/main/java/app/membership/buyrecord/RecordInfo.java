/*
 * Holds one purchase record parsed by Gson: description, price, status, payment type, order time
 * and notify time, each bound to the JSON key in its `SerializedName`. `equals`, `hashCode` and
 * `toString` all cover the same six fields in the same order. Two records are equal only when
 * every field matches.
 */
package app.membership.buyrecord;

import app.common.StringFormat;
import com.google.gson.annotations.SerializedName;
import app.util2.ObjectUtil;

public final class RecordInfo {

    public final String getDesc() {
        return this.desc;
    }

    public final String getNotifyTime() {
        return this.notifyTime;
    }

    public final String getOrderTime() {
        return this.orderTime;
    }

    public final int getPayType() {
        return this.payType;
    }

    public final float getPrice() {
        return this.price;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            // Strings are compared with `ObjectUtil.areEqual`. Price uses `Float.compare`, which
            // treats NaN as equal to NaN and 0.0f as different from -0.0f, matching
            // `Float.hashCode` below.
            if (o instanceof RecordInfo other) {
                if (!ObjectUtil.areEqual(this.desc, other.desc)) {
                    return false;
                }

                if (Float.compare(this.price, other.price) != 0) {
                    return false;
                }

                if (this.status != other.status) {
                    return false;
                }

                if (this.payType != other.payType) {
                    return false;
                }

                if (!ObjectUtil.areEqual(this.orderTime, other.orderTime)) {
                    return false;
                }

                if (!ObjectUtil.areEqual(this.notifyTime, other.notifyTime)) {
                    return false;
                }

                return true;
            }

            return false;
        }
    }

    public final int getStatus() {
        return this.status;
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 chain over `desc`, `price`, `status`, `payType` and
        // `orderTime`. `notifyTime` is added last and counts as 0 when null.
        int result = (this.desc.hashCode() * 31 + Float.hashCode(this.price)) * 31;
        result = androidx.media3.common.util.c_2.k(this.status, result, 31);
        result = androidx.media3.common.util.c_2.k(this.payType, result, 31);
        result = StringFormat.hashAdd(this.orderTime, result, 31);
        String notifyTime = this.notifyTime;
        int notifyHash = notifyTime == null ? 0 : notifyTime.hashCode();

        return result + notifyHash;
    }

    @Override
    public final String toString() {
        String desc = this.desc;
        float price = this.price;
        int status = this.status;
        int payType = this.payType;
        String orderTime = this.orderTime;
        String notifyTime = this.notifyTime;

        StringBuilder sb = new StringBuilder("RecordInfo(desc=");
        sb.append(desc);
        sb.append(", price=");
        sb.append(price);
        sb.append(", status=");
        // The `c_2.B` call appends the `status` and `payType` parts, ending with the `",
        // orderTime="` label that the next line completes.
        androidx.media3.common.util.c_2.B(sb, status, ", payType=", payType, ", orderTime=");

        return sb.append(orderTime).append(", notifyTime=").append(notifyTime).append(")").toString();
    }

    /**
     * The class declares no constructor or setters. These annotations map the JSON keys onto the
     * private fields.
     */
    @SerializedName("desc")
    private String desc;
    @SerializedName("price")
    private float price;
    @SerializedName("status")
    private int status;
    @SerializedName("payType")
    private int payType;
    @SerializedName("orderTime")
    private String orderTime;
    @SerializedName("notifyTime")
    private String notifyTime;
}
