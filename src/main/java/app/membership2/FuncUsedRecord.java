/*
 * A Gson-mapped value record of one function's usage by one user: a function key, uid, unique key
 * and a local count. equals, hashCode and toString all cover the same four fields.
 */
package app.membership2;

import com.google.gson.annotations.SerializedName;
import app.util2.ObjectUtil;

public final class FuncUsedRecord extends com.bumptech.glide.c_2 {
    @SerializedName("func")
    private String funcPrimaryKey;
    @SerializedName("uid")
    private int uid;
    @SerializedName("unikey")
    private String uniKey;
    @SerializedName("local")
    private int localTimes;

    public FuncUsedRecord(int uid, int localTimes, String funcPrimaryKey, String uniKey) {
        this.funcPrimaryKey = funcPrimaryKey;
        this.uid = uid;
        this.uniKey = uniKey;
        this.localTimes = localTimes;
    }

    /**
     * Two records are equal only when all four fields match; the strings are compared through
     * ObjectUtil.isEqual and the ints directly.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof FuncUsedRecord)) return false;
        FuncUsedRecord other = (FuncUsedRecord) obj;
        if (!ObjectUtil.isEqual(this.funcPrimaryKey, other.funcPrimaryKey)) return false;
        if (this.uid != other.uid) return false;
        if (!ObjectUtil.isEqual(this.uniKey, other.uniKey)) return false;
        return this.localTimes == other.localTimes;
    }

    @Override
    public final int hashCode() {
        // Combines the same four fields as equals, in the same order, with the usual
        // multiply-by-31 step so equal records hash alike; e.g. uid 2 and localTimes 3 enter as
        // 31*(31*(31*h1+2)+h2)+3.
        int result = this.funcPrimaryKey.hashCode();
        result = 31 * result + uid;
        result = 31 * result + this.uniKey.hashCode();
        result = 31 * result + localTimes;
        return result;
    }

    @Override
    public final String toString() {
        // The printed label is FuncUsed rather than the class name.
        return "FuncUsed(" +
                "funcPrimaryKey=" + this.funcPrimaryKey +
                ", uid=" + this.uid +
                ", uniKey=" + this.uniKey +
                ", localTimes=" + this.localTimes +
                ")";
    }
}
