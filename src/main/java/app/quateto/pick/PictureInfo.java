/*
 * Holds one picked picture: its source file, size, index and order, plus mutable slots for a
 * thumbnail, a processed frame and a cached file. Identity rests on the source file alone.
 */
package app.quateto.pick;

import android.graphics.Bitmap;
import android.util.Size;

import java.io.File;

import app.util2.ObjectUtil;

public final class PictureInfo {

    /**
     * Must be non-null, because hashCode dereferences it directly.
     */
    public final File fundamental;
    public Bitmap thumbnail;
    public File frame;
    public File cachedFile;
    public final Size size;
    public final int index;
    public final int order;

    public PictureInfo(File fundamental, Size size, int index, int order) {
        this.fundamental = fundamental;
        this.size = size;
        this.index = index;
        this.order = order;
    }

    // The processed frame takes precedence over the original file once it exists.
    public final File resolveFile() {
        if (this.frame == null) {
            return this.fundamental;
        } else {
            return this.frame;
        }
    }

    /**
     * Two entries for the same source file are equal even when their frame, index or order differ,
     * so a set or map keeps only one of them.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            Class cls;
            if (o != null) {
                cls = o.getClass();
            } else {
                cls = null;
            }
            // The exact class is compared, so an object of any other class is never equal.
            if (!ObjectUtil.areEqual(PictureInfo.class, cls)) {
                return false;
            } else {
                return ObjectUtil.areEqual(this.fundamental, ((PictureInfo) o).fundamental);
            }
        }
    }

    @Override
    public final int hashCode() {
        return this.fundamental.hashCode();
    }

    @Override
    public final String toString() {
        return "PictureInfo(fundamental=" + this.fundamental + ", frame=" + this.frame + ")";
    }
}
