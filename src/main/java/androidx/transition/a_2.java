package androidx.transition;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Size;

import app.util2.AppUtils;

/**
 * Thumbnail decoding for ThumbnailLoader2 (API 29+): the platform thumbnail of a media uri at the
 * measured view size.
 */
public final class a_2 {
    private a_2() {
    }

    /**
     * Null when the provider cannot give a thumbnail (missing row, unreadable file, a 0x0 size),
     * so the caller shows its placeholder instead.
     */
    public static Bitmap f(Context context, Uri uri, Size size) {
        try {
            return context.getContentResolver().loadThumbnail(uri, size, null);
        } catch (Exception e) {
            AppUtils.logInfo("ThumbnailLoader", "load thumbnail failed:" + uri + " " + e);
            return null;
        }
    }
}
