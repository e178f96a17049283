package com.synonex.videoinspector;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The device's media library for tests: Robolectric has no MediaStore provider, so this one
 * answers the "media" authority from one SQLite table of files, with MediaStore's column names.
 * {@link #add} puts a file made by the test into it as the media scanner would.
 */
public class TestMediaStore extends ContentProvider {
    public static final int IMAGE = 1;
    public static final int VIDEO = 3;
    private SQLiteDatabase db;
    private ClipData pendingDelete;

    /** Registers a fresh, empty media library for the current test. */
    public static TestMediaStore install() {
        return Robolectric.buildContentProvider(TestMediaStore.class).create("media").get();
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
                + " mime_type TEXT, media_type INTEGER, _size INTEGER, bucket_id INTEGER, bucket_display_name TEXT,"
                + " volume_name TEXT DEFAULT 'external_primary', relative_path TEXT, duration INTEGER, width INTEGER,"
                + " height INTEGER, date_added INTEGER, date_modified INTEGER, is_pending INTEGER DEFAULT 0,"
                + " is_trashed INTEGER DEFAULT 0, title TEXT, description TEXT, datetaken INTEGER)");
        return true;
    }

    /** Adds a file already on disk; its folder is its album. Returns its content uri. */
    public Uri add(File file, String mimeType, long modified) {
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        values.put("mime_type", mimeType);
        values.put("date_modified", modified);
        values.put("media_type", mimeType.startsWith("video/") ? VIDEO : IMAGE);
        return insert(mimeType.startsWith("video/") ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** The media type the collection of the uri holds, or 0 for the files collection. */
    private static int typeOf(Uri uri) {
        String path = uri.getPath();
        return path.contains("/images/") ? IMAGE : path.contains("/video/") ? VIDEO : 0;
    }

    private static boolean hasId(Uri uri) {
        return uri.getLastPathSegment().matches("\\d+");
    }

    private static String where(Uri uri, String selection) {
        String where = selection == null ? "1" : "(" + selection + ")";
        if (typeOf(uri) != 0) {
            where += " AND media_type = " + typeOf(uri);
        }
        if (hasId(uri)) {
            where += " AND _id = " + ContentUris.parseId(uri);
        }
        return where;
    }

    /** Without a media permission the app sees none of the library, as on a device. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        boolean allowed = false;
        for (String permission : new String[]{Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED}) {
            allowed |= getContext().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
        return db.query("files", projection, allowed ? where(uri, selection) : "0", allowed ? args : null,
                null, null, sortOrder);
    }

    /** When set, the store writes nothing new (as a full or failing gallery would). */
    public boolean refuseInserts;

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (refuseInserts) {
            return null;
        }
        ContentValues row = new ContentValues(values);
        if (!row.containsKey("media_type")) {
            row.put("media_type", typeOf(uri));
        }
        if (!row.containsKey("_data")) {
            // A new item written through the resolver: its file goes under the test's storage.
            String folder = row.containsKey("relative_path") ? row.getAsString("relative_path") : "Pictures";
            File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "media/" + folder);
            dir.mkdirs();
            row.put("_data", new File(dir, row.getAsString("_display_name")).getAbsolutePath());
        }
        File file = new File(row.getAsString("_data"));
        row.put("_display_name", file.getName());
        row.put("_size", file.length());
        row.put("bucket_id", (long) file.getParent().hashCode());
        row.put("bucket_display_name", file.getParentFile().getName());
        long id = db.insert("files", null, row);
        return ContentUris.withAppendedId(typeOf(uri) == 0 ? MediaStore.Files.getContentUri("external") : uri, id);
    }

    /** An update (the end of a pending write, say) also takes the file's size as it now is. */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        int rows = db.update("files", values, where(uri, selection), args);
        db.execSQL("UPDATE files SET _size = ? WHERE _id = ?", new Object[]{new File(path(uri)).length(), ContentUris.parseId(uri)});
        return rows;
    }

    /**
     * MediaStore.createDeleteRequest: the system's confirmation page, as a PendingIntent. The items
     * asked for wait for {@link #confirmDeleteRequest}, the user's "allow".
     */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"create_delete_request".equals(method)) {
            return super.call(method, arg, extras);
        }
        pendingDelete = extras.getParcelable("clip_data", ClipData.class);
        Bundle result = new Bundle();
        result.putParcelable("result", PendingIntent.getActivity(getContext(), 0,
                new Intent("media.delete_request"), PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    /** The user allows the delete request the activity shows: the items go, and it gets RESULT_OK. */
    public void confirmDeleteRequest(Activity activity) {
        for (int i = 0; i < pendingDelete.getItemCount(); i++) {
            Uri uri = pendingDelete.getItemAt(i).getUri();
            new File(path(uri)).delete();
            delete(uri, null, null);
        }
        int requestCode = Shadows.shadowOf(activity).getLastIntentSenderRequest().requestCode;
        Shadows.shadowOf(activity).callOnActivityResult(requestCode, Activity.RESULT_OK, null);
    }

    private String path(Uri uri) {
        try (Cursor cursor = db.query("files", new String[]{"_data"}, where(uri, null), null, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : "";
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete("files", where(uri, selection), args);
    }

    @Override
    public String getType(Uri uri) {
        try (Cursor cursor = db.query("files", new String[]{"mime_type"}, where(uri, null), null, null, null, null)) {
            return hasId(uri) && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Opening an item a caller was handed needs no media permission of the app.
        try (Cursor cursor = db.query("files", new String[]{"_data"}, where(uri, null), null, null, null, null)) {
            if (!cursor.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            File file = new File(cursor.getString(0));
            if (!file.exists()) {
                try {
                    new FileOutputStream(file).close();
                } catch (IOException e) {
                    throw new FileNotFoundException(e.getMessage());
                }
            }
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }
    }
}
