/*
 * One entry of a scan result: a type code, subject text, a file and a list of child files. It also
 * has mutable count, duration and size fields set after construction, for example sizeText by
 * AnimateViewTask. Equality needs the exact class and compares type, subject, file and sizeText.
 * The hash uses the same fields; count, files, durationText and durationMs take no part in either.
 */
package app.browser;

import java.io.File;
import java.util.ArrayList;

import app.util2.ObjectUtil;
import app.common.StringFormat;

public final class ScanFileInfo {
    public long count;
    public final File file;
    public final ArrayList files;
    public String durationText;
    public String sizeText;
    public long durationMs;
    public final String subject;
    public final int type;

    /**
     * Example: flags 10 (8 + 2) keep the file but use an empty subject and a fresh list; flags 0
     * keep all three arguments.
     */
    public ScanFileInfo(int i, String str, File file, ArrayList arrayList, int i2) {
        // Set bits in i2 replace the subject, file and list with defaults.
        File file1 = (i2 & 4) != 0 ? new File("") : file;
        ArrayList arrayList1 = (i2 & 8) != 0 ? new ArrayList() : arrayList;
        String str1 = (i2 & 2) != 0 ? "" : str;
        this.type = i;
        this.subject = str1;
        this.file = file1;
        this.files = arrayList1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Class cls = obj != null ? obj.getClass() : null;
        // An exact class match is required; a null obj gives a null class and so returns false.
        if (!ObjectUtil.equal(ScanFileInfo.class, cls)) {
            return false;
        }
        ScanFileInfo other = (ScanFileInfo) obj;
        if (this.type != other.type) {
            return false;
        }
        if (!ObjectUtil.equal(this.subject, other.subject)) {
            return false;
        }
        if (!ObjectUtil.equal(this.file, other.file)) {
            return false;
        }
        // Because sizeText is compared, an entry stops equalling a copy made before its size was
        // filled in.
        if (!ObjectUtil.equal(this.sizeText, other.sizeText)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // combineHash gets subject, type*31 and 31, and the file's hash is added. The result is
        // then multiplied by 31 with sizeText's hash added, where a null sizeText counts as 0.
        int combineHash = StringFormat.combineHash(this.subject, this.type * 31, 31) + this.file.hashCode();
        String str = this.sizeText;
        return (combineHash * 31) + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // fileCount calls files.size(), so files must be non-null; flag bit 8 guarantees a list.
        int size = this.files.size();
        int i = this.type;
        return "ScanFileInfo(type=" + i + ", subject='" + this.subject + "', file=" + this.file + ", fileCount=" + size + ")";
    }
}
