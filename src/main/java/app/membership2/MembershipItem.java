/*
 * A Gson-mapped membership plan: product id, price, duration in days and three display texts. It
 * also carries the selected and type fields, which have no SerializedName, and isLifetime marks
 * one specific pid.
 */
package app.membership2;

import com.google.gson.annotations.SerializedName;

public final class MembershipItem {
    @SerializedName("pid")
    private int pid;
    @SerializedName("price")
    private float price;
    @SerializedName("days")
    private int days;
    public boolean selected;
    @SerializedName("title")
    private final String title;
    @SerializedName("subTitle")
    private final String subTitle;
    @SerializedName("desc")
    private final String desc;
    public int type;

    /**
     * title, subTitle and desc start as empty strings rather than null, and type starts at 120;
     * values parsed from JSON replace these defaults.
     */
    public MembershipItem() {
        this.title = "";
        this.subTitle = "";
        this.desc = "";
        this.type = 120;
    }

    public final int getDays() {
        return days;
    }

    public final String getDesc() {
        return desc;
    }

    public final int getPid() {
        return pid;
    }

    public final float getPrice() {
        return price;
    }

    public final String getSubTitle() {
        return subTitle;
    }

    public final String getTitle() {
        return title;
    }

    /**
     * True only for pid 111; AlipayQueryCoroutine uses this to grant membership without a
     * confirmed order.
     */
    public final boolean isLifetime() {
        return pid == 111;
    }

    @Override
    public final String toString() {
        // selected is printed as isSelected, and days is not printed at all.
        return "MembershipItem(pid=" + this.pid +
                ", title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", price=" + price +
                ", desc='" + desc + '\'' +
                ", isSelected=" + selected +
                ", type=" + this.type +
                ")";
    }
}
