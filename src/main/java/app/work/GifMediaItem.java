/*
 * Holds one GIF media entry (id, file path, content Uri and size) with a data-class style
 * toString. StringFormat.finishLong appends the size and the closing parenthesis.
 */
package app.work;

import android.net.Uri;

import app.common.StringFormat;

public final class GifMediaItem {
    public final long id;
    public final String filePath;
    public final Uri uri;
    public final long size;

    /**
     * Argument order (uri, id, size, filePath) differs from field order, so callers must match the
     * constructor, not the fields.
     */
    public GifMediaItem(Uri uri, long id, long size, String filePath) {
        this.id = id;
        this.filePath = filePath;
        this.size = size;
        this.uri = uri;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GifMediaItem(id=");
        sb.append(id);
        sb.append(", filePath=");
        sb.append(filePath);
        sb.append(", uri=");
        sb.append(uri);
        sb.append(", size=");
        return StringFormat.finishLong(sb, size, ")");
    }
}
