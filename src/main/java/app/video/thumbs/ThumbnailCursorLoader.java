/*
 * Implements ThumbnailQuery by querying the MediaStore video thumbnails table through a
 * ContentResolver and returning only the _data column.
 */
package app.video.thumbs;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class ThumbnailCursorLoader implements ThumbnailQuery {
    public static final String[] projection = new String[]{"_data"};
    public final ContentResolver resolver;

    public ThumbnailCursorLoader(ContentResolver contentResolver) {
        this.resolver = contentResolver;
    }

    // Looks up the kind 1 thumbnail of the video whose id is the uri's last path segment.
    @Override
    public final Cursor queryThumbnail(Uri videoUri) {
        // For example, a uri ending in /42 yields the argument "42". The id is bound as a
        // selection argument rather than concatenated into the clause.
        String videoId = videoUri.getLastPathSegment();
        String clause = "kind = 1 AND video_id = ?";
        String[] args = new String[]{videoId};
        return resolver.query(
            MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
            projection, clause, args, null
        );
    }
}
