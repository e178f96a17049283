/*
 * A value type for one entry in a folder breadcrumb list: the folder, whether it counts as the
 * root, and a mutable scroll position. Equality and the hash both include lastScrollPosition, so
 * two entries for the same folder stop being equal once their positions differ.
 */
package app.browser;

import java.io.File;

import app.util2.ObjectUtil;

public final class FolderInfo {
    public final File file;
    public int lastScrollPosition;
    public final boolean isRoot;

    /**
     * FileScanTask passes flags 1 or 5. With 5, bit 4 is set, so isRoot ends up false whatever
     * argument is given.
     */
    public FolderInfo(File file, boolean isRoot, int flags) {
        // Bit 4 of flags resets isRoot to its default.
        isRoot = (flags & 4) != 0 ? false : isRoot;
        lastScrollPosition = 0;
        this.file = file;
        this.isRoot = isRoot;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FolderInfo)) return false;

        FolderInfo other2 = (FolderInfo) other;
        if (lastScrollPosition != other2.lastScrollPosition) return false;
        if (!ObjectUtil.equal(file, other2.file)) return false;
        return isRoot == other2.isRoot;
    }

    @Override
    public final int hashCode() {
        int hash = Integer.hashCode(lastScrollPosition);
        hash = hash * 31 + file.hashCode();
        hash = hash * 31;
        return hash + Boolean.hashCode(isRoot);
    }

    @Override
    public final String toString() {
        return "FolderInfo(lastScrollPosition=" + lastScrollPosition + ", file=" + file + ", isRootFile=" + isRoot + ")";
    }
}
