/*
 * Loads the media items of one album. The inherited queryMedia asks the external files table for
 * the columns from getProjection, filtered by getSelection. getSelection adds a bucket_id
 * condition unless the album id is -1, the "All" album. readCursor turns each row into a MediaItem
 * and keeps it only if its mime type is enabled by SelectorSpec's hasImage, hasVideo and hasGif
 * flags.
 */
package com.synonex.videoinspector.photopick.internal.loader;

import app.common.StringFormat;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;

import com.synonex.videoinspector.photopick.internal.entity.Album;
import com.synonex.videoinspector.photopick.internal.entity.MediaItem;

import java.util.ArrayList;
import java.util.Locale;

import selector.SelectorSpec;

import app.text.StringSearchUtil;

import app.util2.AppUtils;
import app.util2.ObjectUtil;

public final class AlbumMediaLoader extends BaseMediaLoader<MediaItem> {
    public final Album album;
    /**
     * Requests the duration column. It takes effect only from Android Q on; otherwise items get
     * duration 0.
     */
    public final boolean withDuration;

    public AlbumMediaLoader(Context context, Album album, boolean withDuration) {
        super(context);
        this.album = album;
        this.withDuration = withDuration;
    }


    @Override
    public final String[] getProjection() {
        int sdkVersion = Build.VERSION.SDK_INT;
        // volume_name is asked for only from Q on. Below Q, readCursor finds index -1 and stores a
        // null volume.
        if (sdkVersion >= Build.VERSION_CODES.Q) {
            if (withDuration) {
                return new String[]{
                        "_id",
                        "mime_type",
                        "_size",
                        "_data",
                        "volume_name",
                        "duration"
                };
            } else {
                return new String[]{
                        "_id",
                        "mime_type",
                        "_size",
                        "_data",
                        "volume_name"
                };
            }
        } else {
            return new String[]{
                    "_id",
                    "mime_type",
                    "_size",
                    "_data"
            };
        }
    }

    @Override
    public final String getSelection() {
        final String whereClause;

        int sdkVersion = Build.VERSION.SDK_INT;

        // Above Q, pending and trashed rows are hidden. At Q, pending and zero-size rows are
        // hidden, and below Q only zero-size rows.
        if (sdkVersion > Build.VERSION_CODES.Q) {
            whereClause = "is_pending = 0 AND is_trashed = 0";
        } else if (sdkVersion == Build.VERSION_CODES.Q) {
            whereClause = "_size > 0 AND is_pending = 0";
        } else {
            whereClause = "_size > 0";
        }

        long bucketId = album.id;
        String finalClause;
        // Example: bucket 123 on Q gives "bucket_id = 123 AND _size > 0 AND is_pending = 0", which
        // is then joined after SelectorSpec's selection with " AND ". bucketId is a long, so only
        // digits enter the clause.
        if (-1L == bucketId) {
            finalClause = whereClause;
        } else {
            finalClause = "bucket_id = " + bucketId + " AND " + whereClause;
        }
        return StringFormat.join(SelectorSpec.getSelection(), " AND ", finalClause);
    }


    @Override
    public final ArrayList<MediaItem> readCursor(Cursor cursor) {
        int indexId = cursor.getColumnIndex("_id");
        int indexMimeType = cursor.getColumnIndex("mime_type");
        int indexData = cursor.getColumnIndex("_data");
        int indexSize = cursor.getColumnIndex("_size");
        int indexVolumeName = cursor.getColumnIndex("volume_name");
        int indexDuration;
        if (this.withDuration) {
            indexDuration = cursor.getColumnIndex("duration");
        } else {
            indexDuration = -1;
        }

        // The capacity is the row count, an upper bound, since filtered rows are dropped.
        ArrayList<MediaItem> resultList = new ArrayList<>(cursor.getCount());
        do {
            String mimeType;
            // mimeType is captured inside the argument list so the filter below reuses the same
            // value.
            MediaItem mediaItem = new MediaItem(
                    cursor.getLong(indexId),
                    mimeType = cursor.getString(indexMimeType),
                    cursor.getString(indexData),
                    cursor.getLong(indexSize),
                    (indexVolumeName >= 0) ? cursor.getString(indexVolumeName) : null,
                    (indexDuration >= 0) ? cursor.getLong(indexDuration) : 0L
            );

            // keep only the mime types enabled in the selector
            boolean accepted = false;
            // Null or blank mime types are never accepted.
            if (mimeType != null && !StringSearchUtil.isBlank(mimeType)) {
                // Locale.ROOT keeps the lowering independent of the device language, so IMAGE/PNG
                // matches image/png.
                String lowerMimeType = mimeType.toLowerCase(Locale.ROOT);
                // Branch order matters. Listed image types win when images are enabled. Otherwise,
                // with video enabled, only mp4 and 3gp pass. hasGif is consulted only when
                // video is disabled.
                if (SelectorSpec.hasImage && (lowerMimeType.equals("image/jpeg")
                        || lowerMimeType.equals("image/bmp")
                        || lowerMimeType.equals("image/gif")
                        || lowerMimeType.equals("image/jpg")
                        || lowerMimeType.equals("image/png"))) {
                    accepted = true;
                } else if (SelectorSpec.hasVideo) {
                    // Example: with hasImage false, hasVideo true and hasGif true, an image/gif
                    // row ends up here and is rejected.
                    accepted = ObjectUtil.isEqual(lowerMimeType, "video/mp4")
                            || ObjectUtil.isEqual(lowerMimeType, "video/3gp");
                } else {
                    accepted = SelectorSpec.hasGif && ObjectUtil.isEqual(lowerMimeType, "image/gif");
                }
            }

            if (accepted) {
                resultList.add(mediaItem);
            } else {
                // Rejected rows are only logged, so readCursor may return fewer items than the
                // cursor had rows, or none.
                AppUtils.logInfo("MediaLoader", "discard " + mediaItem);
            }

        } while (cursor.moveToNext());

        AppUtils.logInfo("MediaLoader", StringFormat.concat("loadMedia size = ", resultList.size()));

        return resultList;
    }

}
