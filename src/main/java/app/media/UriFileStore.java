/*
 * Turns a source path plus content Uri into a readable local file and its media kind. resolveFile
 * first checks the uriToFile cache, then uses the path directly if it is a real file with a
 * recognised kind. Otherwise it copies the Uri's content into the app files folder and caches that
 * copy under the path. Cached entries whose file no longer has a kind are dropped on lookup.
 */
package app.media;

import android.content.Context;
import android.net.Uri;

import app.common.StringFormat;
import app.media.ErrorFormatter;
import kotlin.Pair;
import app.text.StringSearchUtil;
import app.util2.AppUtils;

import java.io.File;
import java.io.Serializable;
import java.util.LinkedHashMap;

public abstract class UriFileStore {

    /**
     * Keyed by the source path string rather than the Uri, and kept in insertion order.
     */
    public static final LinkedHashMap uriToFile = new LinkedHashMap();

    /**
     * Returns true for an empty path or one containing .transforms, /synthetic/ or the photo
     * picker provider name; such paths are never used directly or cached.
     */
    public static boolean isTempPath(String path) {
        boolean isEmpty = true;
        if (path.length() != 0 && !StringSearchUtil.contains(path, ".transforms", false) && !StringSearchUtil.contains(path, "/synthetic/", false) && !StringSearchUtil.contains(path, "com.android.providers.media.photopicker", false)) {
            isEmpty = false;
        }
        return isEmpty;
    }

    /**
     * Returns the cached file paired with its kind, or null for a null key or a missing entry. An
     * entry whose file now has no kind is also evicted and returns null.
     */
    public static Pair findFile(String uri) {
        MediaKind mediaKind;
        if (uri != null) {
            File file = (File) uriToFile.get(uri);
            if (file != null) {
                mediaKind = Closeables.kindOf(file);
                if (mediaKind != null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("get#2 ");
                    sb.append(uri);
                    sb.append(" to ");
                    sb.append(file);
                    sb.append(" ");
                    sb.append(mediaKind);
                    AppUtils.logInfo("UriToFileStore", sb.toString());
                    return new Pair(file, mediaKind);
                }
                uriToFile.remove(uri);
            }
        }
        return null;
    }

    /**
     * str is the source path and also the cache key. A real file with a known kind, such as a
     * gallery video path, is returned as-is without being cached. An empty, missing or
     * photo-picker path is copied from uri instead. Returns null when the copy fails or its kind
     * is not recognised.
     */
    public static Pair resolveFile(Context context, Uri uri, String str) {
        Pair result;

        MediaKind mineType;
        Pair cached = findFile(str);
        result = null;
        if (cached == null) {
            if (str == null || str.length() == 0 || isTempPath(str)) {
                mineType = null;
            } else {
                mineType = Closeables.kindOf(new File(str));

                AppUtils.logInfo("UriToFileStore", "abs mineType:" + mineType);
            }
            // Copy when there is no usable path or its kind could not be determined.
            if (str == null || str.length() == 0 || mineType == null) {

                AppUtils.logInfo("UriToFileStore", StringFormat
                        .concat("start to making temp file for ", uri));
                
                File appFileDir = AppUtils.getAppFilesDir(context);
                if (!appFileDir.exists()) {
                    appFileDir.mkdirs();
                }

                // Named by the base name, inside a folder keyed by the full source path, so sources
                // sharing a base name differ.
                File tempFile = FileUtil.copyFileOf(appFileDir, str);
                // Deleted first so a leftover copy is never mistaken for a new one.
                tempFile.delete();
                // The copy's outcome as a kotlin.Result value: a Result.Failure on error.
                Throwable copyError = FileUtil.copyUriToFileError(context, uri, tempFile);
                Object copyUriToFile = copyError != null ? kotlin.ResultKt.createFailure(copyError) : Boolean.TRUE;
                if (copyUriToFile instanceof kotlin.Result.Failure) {

                    Logger.logError("UriToFileStore", "make temp file failed:" + ErrorFormatter.format(copyUriToFile));
                } else {
                    MediaKind mineType3 = Closeables.kindOf(tempFile);

                    AppUtils.logInfo("UriToFileStore", "mineType:" + mineType3);

                    // A copy with no recognised kind is neither cached nor returned, so the call
                    // ends with null.
                    if (mineType3 != null) {
                        registerFile(tempFile, str);
                        result = new Pair(tempFile, mineType3);

                    }
                }
            } else {
                // Direct-path results are not registered, so the kind check runs again on every
                // call.
                File file3 = new File(str);
                result = new Pair(file3, mineType);
            }
        } else {
            result = cached;
        }

        return result;
    }

    /**
     * Caches file under path str unless str is null or temp-style; a later call for the same path
     * replaces the earlier file.
     */
    public static void registerFile(File file, String str) {
        if (str != null && !isTempPath(str)) {
            StringBuilder sb = new StringBuilder();
            sb.append("map ");
            sb.append(str);
            sb.append(" to ");
            sb.append(file);
            AppUtils.logInfo("UriToFileStore", sb.toString());
            uriToFile.put(str, file);
        }
    }
}
