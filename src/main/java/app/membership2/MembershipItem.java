package app.membership2;

import app.json.FieldName;

public final class MembershipItem {
    @FieldName("pid")
    private int pid;
    @FieldName("price")
    private float price;
    @FieldName("days")
    private int days;
    public boolean selected;
    @FieldName("title")
    private final String title;
    @FieldName("subTitle")
    private final String subTitle;
    @FieldName("desc")
    private final String desc;
    public int type;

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

    public final boolean isLifetime() {
        return pid == 111;
    }

    @Override
    public final String toString() {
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
