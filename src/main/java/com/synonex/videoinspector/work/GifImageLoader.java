/*
 * Queries MediaStore images through the shared BaseMediaLoader, asking only for ID, size and file
 * path. It turns each cursor row into a GifMediaItem that carries a content URI built from the row
 * ID. The base class drives the query, and readCursor only converts rows that already exist into a
 * list.
 */
package com.synonex.videoinspector.work;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import app.log3.LogConfig;
import app.media.Logger;
import app.common.StringFormat;
import app.work.GifMediaItem;

import com.synonex.videoinspector.photopick.internal.loader.BaseMediaLoader;

import java.util.ArrayList;

public final class GifImageLoader extends BaseMediaLoader<GifMediaItem> {
    public GifImageLoader(@NonNull Context context) {
        super(context);
    }

    @Override
    public final String[] getProjection() {
        return new String[]{
                MediaStore.Images.ImageColumns._ID,
                MediaStore.Images.ImageColumns.SIZE,
                MediaStore.Images.ImageColumns.DATA
        };
    }

    /**
     * Reads the current row before advancing, so the caller must pass a cursor already positioned
     * on its first row.
     */
    @Override
    public final ArrayList<GifMediaItem> readCursor(Cursor cursor) {
        // These columns are the ones named in getProjection, so each lookup matches a requested
        // column.
        final int idColumnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID);
        final int sizeColumnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.SIZE);
        final int pathColumnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        ArrayList<GifMediaItem> fileInfos = new ArrayList<>();
        do {
            final long id = cursor.getLong(idColumnIndex);
            String path = cursor.getString(pathColumnIndex);
            GifMediaItem fileInfo = new GifMediaItem(
                    ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id),
                    id,
                    cursor.getLong(sizeColumnIndex),
                    path
            );
            fileInfos.add(fileInfo);
        } while (cursor.moveToNext());
        String message = StringFormat.concat("loadGif size = ", fileInfos.size());
        LogConfig logConfig = Logger.config;
        Logger.v("MediaLoader", message);
        return fileInfos;
    }
}
