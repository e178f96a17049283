/*
 * Describes one slider thumb style: a type, a drawable resource id with its Resources, a preview
 * file and a size. It also holds two bitmap caches that SliderDrawer fills lazily.
 */
package app.jallerio;

import android.content.res.Resources;
import android.graphics.Bitmap;

import app.common.StringFormat;
import app.util2.ObjectUtil;

import java.io.File;

public final class ThumbInfo {
    /**
     * Decoded from resources and thumb on first use; previewBitmap holds a copy resized to the
     * current thumb size.
     */
    public Bitmap thumbBitmap;

    public final File preview;
    public final int height;
    public final int type;
    public final int width;
    public Bitmap previewBitmap;
    public final Resources resources;
    public final int thumb;

    public ThumbInfo(int i, int i2, Resources resources, File file, int i3, int i4) {
        this.type = i;
        this.thumb = i2;
        this.resources = resources;
        this.preview = file;
        this.width = i3;
        this.height = i4;
    }

    @Override
    public final boolean equals(Object obj) {
        Class cls;
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            cls = obj.getClass();
        } else {
            cls = null;
        }
        if (!ObjectUtil.equal(ThumbInfo.class, cls)) {
            return false;
        }
        ThumbInfo thumbInfo = (ThumbInfo) obj;
        // Only type and preview take part in equality; thumb, size, resources and both bitmaps are
        // ignored.
        if (this.type != thumbInfo.type) {
            return false;
        }
        return ObjectUtil.equal(this.preview, thumbInfo.preview);
    }

    @Override
    public final int hashCode() {
        File file = this.preview;
        // Built from the same two fields as equals. A null preview adds 0, so type 2 with no
        // preview hashes to 62.
        return (this.type * 31) + (file != null ? file.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return StringFormat.finish(new StringBuilder("ThumbInfo(type=").append(this.type).append(", thumb=").append(this.thumb).append(", preview=")
                .append(this.preview).append(", width=").append(this.width).append(", height="), this.height, ")");
    }
}
