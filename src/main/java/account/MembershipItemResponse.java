/*
 * Deserialized list of membership items plus a payWay code. When Gson builds it through the
 * no-argument constructor, fields absent from the JSON keep their defaults, an empty list and 111.
 */
package account;

import java.util.ArrayList;
import java.util.List;

import app.common.StringFormat;
import app.membership2.MembershipItem;

import com.google.gson.annotations.SerializedName;

public final class MembershipItemResponse {
    @SerializedName("items")
    private final List<MembershipItem> items = new ArrayList<>();

    @SerializedName("payWay")
    private final int payWay;

    public MembershipItemResponse() {
        this.payWay = 111;
    }

    public final List getItems() {
        return this.items;
    }

    public final int getPayWay() {
        return this.payWay;
    }

    @Override
    public final String toString() {
        // Prints only the item count, not the items themselves.
        return StringFormat.joinFields("MembershipItemResponse(items=", this.items.size(), ", payWay=", this.payWay, ")");
    }
}
