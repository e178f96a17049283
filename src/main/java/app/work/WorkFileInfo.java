/*
 * A work list entry with fixed identity fields (type, path, size, id, uri) and mutable display
 * state (pinned, hidden, thumbnail, play and selection indexes). Equality and hash use only type
 * and file path. So two entries for the same path and type match even when id, size or uri differ.
 */
package app.work;

import android.net.Uri;

import app.util2.ObjectUtil;

public final class WorkFileInfo {
    public boolean pinned;
    public static int nextId;
    public final String file;
    public boolean hidden;
    public final long id;
    public final long size;
    public String thumbnailPath;
    public final Uri uri;
    public int playIndex;
    public final int type;
    public int selectedIndex;

    public WorkFileInfo(Uri uri, long id, long size, String file, int type) {
        this.type = type;
        this.id = id;
        this.file = file;
        this.size = size;
        this.uri = uri;
        // -1 marks that no selection or play index has been set.
        this.selectedIndex = -1;
        this.playIndex = -1;
    }

    /**
     * Example: type 101 returns true, while type 100 returns false.
     */
    public final boolean isExtendedType() {
        return type > 100;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Class<?> aClass = obj != null ? obj.getClass() : null;

        // Needs an exact class match before any fields are compared.
        if (!ObjectUtil.equal(WorkFileInfo.class, aClass)) {
            return false;
        }
        WorkFileInfo other = (WorkFileInfo) obj;
        if (this.type != other.type) {
            return false;
        }
        return ObjectUtil.equal(this.file, other.file);
    }

    @Override
    public final int hashCode() {
        // Uses the same fields as equals, so equal entries hash alike. file must not be null, or
        // this throws.
        return this.file.hashCode() + this.type * 31;
    }

    @Override
    public final String toString() {
        return "WorkFileInfo(type=" + this.type + ", file=" + this.file + ", size=" + this.size + ", id=" + this.id + ", uri=" + this.uri + ")";
    }

    /**
     * Placeholder entry with an empty Uri, zero id and size, and an empty path. Two placeholders
     * of the same type are equal.
     */
    public WorkFileInfo(int type) {
        this(Uri.EMPTY, 0L, 0L, "", type);
    }
}
