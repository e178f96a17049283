/*
 * Resolves a content Uri to a local File by reading the MediaStore DATA column. The result, or a
 * FileNotFoundException, is handed to the callback passed into e. All the work happens
 * synchronously inside e, and the class reports File as its data class and LOCAL as its source.
 */
package app.media.loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import com.bumptech.glide.Priority;

public final class ContentUriFetcher implements com.bumptech.glide.load.data.e_2 {
    public static final String[] DATA_PROJECTION = {MediaStore.MediaColumns.DATA};

    public final Context context;
    public final Uri uri;

    public ContentUriFetcher(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    @Override
    public void e(Priority priority, com.bumptech.glide.load.data.d_2 callback) {
        // There is no selection or sort order, and the resolver may return a null cursor, which
        // leaves path null.
        Cursor cursor = context.getContentResolver().query(uri, DATA_PROJECTION, null, null, null);
        String path = null;
        if (cursor != null) {
            try {
                // Only the first row is read; an empty cursor leaves path null.
                if (cursor.moveToFirst()) {
                    path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                }
            } finally {
                // Closes the cursor even if getColumnIndexOrThrow throws because the DATA column
                // is missing.
                cursor.close();
            }
        }
        // A null or empty path goes to callback.c as a FileNotFoundException. A non-empty path is
        // wrapped in a File without checking that the file exists.
        if (TextUtils.isEmpty(path)) {
            callback.c(new FileNotFoundException("Failed to find file path for: " + uri));
        } else {
            callback.f(new File(path));
        }
    }

    @Override
    public void b() {
        // Do nothing.
    }

    @Override
    public void cancel() {
        // Do nothing.
    }

    @Override
    public Class<File> a() {
        return File.class;
    }

    @Override
    public s0.a_2 d() {
        return s0.a_2.LOCAL;
    }
}
