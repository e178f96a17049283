/*
 * Builds the picker's album list from the MediaStore files table. queryMedia asks for four columns
 * of each row that passes the inherited getSelection, newest modified first. BaseMediaLoader calls
 * readCursor only once the cursor sits on its first row, and readCursor folds the rows into one
 * Album per bucket id. The first row seen for a bucket, which is its most recently modified file,
 * gives the cover, and later rows only add to the count. A synthetic album with id -1 covering
 * every row is put in front.
 */
package com.synonex.videoinspector.photopick.internal.loader;

import app.common.StringFormat;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import com.synonex.videoinspector.photopick.internal.entity.Album;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import collections.CollectionUtils;
import app.util2.AppUtils;

public final class AlbumLoader extends BaseMediaLoader<Album> {
    /**
     * Serves as the query target and as the cover root for rows whose mime type is neither image
     * nor video.
     */
    public final Uri filesUri = MediaStore.Files.getContentUri("external");

    public AlbumLoader(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public final ArrayList<Album> readCursor(Cursor cursor) {
        int indexId = cursor.getColumnIndex("_id");
        int indexBucketId = cursor.getColumnIndex("bucket_id");
        int indexBucketDisplayName = cursor.getColumnIndex("bucket_display_name");
        int indexMimeType = cursor.getColumnIndex("mime_type");

        int size = cursor.getCount();

        // Insertion order keeps the albums in the order of their newest file, and keying on bucket
        // id merges all rows of a bucket into one entry.
        LinkedHashMap<Long, Album> resultMap = new LinkedHashMap<>(30);

        do {
            long bucketId = cursor.getLong(indexBucketId);
            Album existAlbum = resultMap.get(bucketId);
            if (existAlbum == null) {
                long id = cursor.getLong(indexId);
                String mimeType = cursor.getString(indexMimeType);

                final Uri rootUri;
                final boolean isVideo;

                // The mime prefix picks the collection the cover URI points into. For example, a
                // row with id 42 and type video/mp4 gets the Video.Media external URI with 42
                // appended and is flagged as video.
                if (mimeType != null && mimeType.startsWith("image/")) {
                    rootUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    isVideo = false;
                } else if (mimeType != null && mimeType.startsWith("video/")) {
                    rootUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    isVideo = true;
                } else {
                    rootUri = filesUri;
                    isVideo = false;
                }

                Uri uri = ContentUris.withAppendedId(rootUri, id);

                String displayName = cursor.getString(indexBucketDisplayName);

                existAlbum = new Album(
                        bucketId,
                        id,
                        uri,
                        isVideo,
                        displayName,
                        1
                );

                resultMap.put(bucketId, existAlbum);
            } else {
                // For a repeated bucket, the cover stays that of its first, newest row, and only
                // the count grows.
                existAlbum.count++;
            }
        } while (cursor.moveToNext());

        ArrayList<Album> mediaArray = new ArrayList<>(resultMap.values());

        AppUtils.logInfo("MediaLoader", StringFormat.concat("album count:", mediaArray.size()));

        Album firstAlbum = (Album) CollectionUtils.getOrNull(0, mediaArray);
        // "All" counts every row, e.g. buckets of 5, 2 and 1 rows give 8. Its cover comes from the
        // first bucket (Album keeps the cover id in dateAdded and the cover-is-video flag in isAll).
        Album allMediaAlbum = (firstAlbum == null) ?
                new Album(-1L, 0L, null, false, "All", size)
                :
                new Album(-1L, firstAlbum.dateAdded, firstAlbum.coverUri, firstAlbum.isAll, "All", size);
        mediaArray.add(0, allMediaAlbum);

        return mediaArray;
    }

    @Override
    public final Cursor queryMedia() {
        String[] projection = new String[]{
                "_id", "bucket_id", "bucket_display_name", "mime_type"
        };
        ContentResolver resolver = getContext().getContentResolver();
        CancellationSignal signal = cancellationSignal;
        // The signal lets cancelLoadInBackground abort the query. getProjection is not used here,
        // because the four columns above are fixed.
        return resolver.query(
                filesUri,
                projection,
                getSelection(),
                null,
                "date_modified DESC",
                signal
        );
    }
}
