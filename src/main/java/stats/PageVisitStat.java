/*
 * A Gson-serialized page-visit record holding a page name, a userIdt value and a fixed app version
 * string. equals compares all three fields by value, and hashCode combines the same three.
 */
package stats;

import app.common.StringFormat;
import com.google.gson.annotations.SerializedName;
import app.util2.ObjectUtil;

public final class PageVisitStat extends com.bumptech.glide.c_2 {
    /**
     * The JSON keys come from SerializedName, so renaming the fields leaves the serialized form
     * unchanged, for example "appver" for appVersion.
     */
    @SerializedName("name")
    private final String pageName;
    @SerializedName("userIdt")
    private final int userIdt;
    @SerializedName("appver")
    private final String appVersion;

    public PageVisitStat(String pageName, int userIdt) {
        this.pageName = pageName;
        this.userIdt = userIdt;
        // Every instance gets this same version string, since no constructor takes it as a
        // parameter.
        appVersion = "1.3.3";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PageVisitStat)) return false;
        PageVisitStat stat = (PageVisitStat) other;
        return ObjectUtil.areEqual(pageName, stat.pageName)
                && userIdt == stat.userIdt
                && ObjectUtil.areEqual(appVersion, stat.appVersion);
    }

    @Override
    public int hashCode() {
        int result = pageName.hashCode() * 31;
        int combined = androidx.media3.common.util.c_2.k(userIdt, result, 31);
        return appVersion.hashCode() + combined;
    }

    @Override
    public String toString() {
        String name = pageName;
        int userId = userIdt;
        String version = appVersion;
        StringBuilder builder = new StringBuilder("PageVisitStat(name=");
        builder.append(name).append(", userIdt=").append(userId).append(", appver=");
        // The builder already holds the name and userIdt, and the helper is given the version and
        // the closing parenthesis.
        return StringFormat.appendAndBuild(builder, version, ")");
    }
}
