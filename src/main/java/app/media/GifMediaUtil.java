/*
 * Publishes finished files to shared media storage and shows custom toasts. insertMediaRecord,
 * insertImage or insertVideo creates a MediaStore row. finishSave then streams the local file into
 * that row, or copies it straight into the public Pictures/GIF巧手 folder when there is no Uri or
 * nothing was written. Failures are logged. The first failure that reaches finishSave or
 * insertMediaRecord also clears the shared reportErrors flag and launches a crash report. The
 * toast helpers share lastToastText and lastToastTime so the same text is not repeated within a
 * time window.
 */
package app.media;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import activityresult.AppContext;
import app.common.StringFormat;
import kotlin.coroutines.CoroutineContext;
import app.crash.CrashReportLauncher;
import kotlin.jvm.functions.Function3;
import app.lambdas.AppScope;
import app.lambdas.CoroutineLauncher;
import app.lambdas.Dispatchers;
import app.text.StringSearchUtil;
import app.util2.AppUtils;
import app.util2.ObjectUtil;
import app.util2.ResultKt;
import com.synonex.videoinspector.base.BaseActivityKt;
import com.synonex.videoinspector.gif.MakeFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class GifMediaUtil {
    public static final GifMediaUtil instance = new GifMediaUtil();

    // only the first failure is reported
    public static boolean reportErrors = true;

    /**
     * Wall-clock milliseconds of the last toast shown by showToastCentered or showToastThrottled;
     * compared against maxDuration to throttle repeats.
     */
    public static long lastToastTime;

    /**
     * Text of the last remembered toast; while it is null the next toast is always shown.
     */
    public static String lastToastText;

    /**
     * Inserts an images row named displayName with MIME type image/ plus extension, so "gif" gives
     * image/gif, and returns the resolver's Uri for it.
     */
    public static Uri insertImage(Context context, String extension, String targetPath, String displayName, String subDir) {
        ContentValues contentValues = new ContentValues();

        contentValues.put("title", displayName);
        contentValues.put("_display_name", displayName);
        contentValues.put("description", "GIF巧手");
        contentValues.put("mime_type", "image/".concat(extension));
        long currentTime = System.currentTimeMillis();
        contentValues.put("date_added", currentTime);
        contentValues.put("datetaken", currentTime);
        // relative_path only exists from API 29 on; older versions locate the row by the absolute
        // file path in _data instead.
        if (Build.VERSION.SDK_INT >= 29) {
            contentValues.put("relative_path", subDir);
        } else {
            contentValues.put("_data", targetPath);
        }
        ContentResolver resolver = context.getContentResolver();
        Uri baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        return resolver.insert(baseUri, contentValues);
    }

    /**
     * Same row layout as insertImage but in the video collection, and extension is stored as the
     * whole MIME type, so callers must pass something like video/mp4 rather than mp4.
     */
    public static Uri insertVideo(Context context, String extension, String targetPath, String displayName, String subDir) {
        ContentValues contentValues = new ContentValues();

        contentValues.put("title", displayName);
        contentValues.put("_display_name", displayName);
        contentValues.put("description", "GIF巧手");
        contentValues.put("mime_type", extension);
        long currentTime = System.currentTimeMillis();
        contentValues.put("date_added", currentTime);
        contentValues.put("datetaken", currentTime);
        if (Build.VERSION.SDK_INT >= 29) {
            contentValues.put("relative_path", subDir);
        } else {
            contentValues.put("_data", targetPath);
        }
        return context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
    }

    /**
     * Streams dstFile into savedUri and, on API 29+, clears is_pending so the entry becomes
     * visible. If there is no Uri or nothing was written, it copies the file to external storage
     * Pictures/GIF巧手/displayName and calls finishCallback with the activity, the copy and the
     * relative folder. Returns a MakeFile holding the published Uri (null if both routes failed)
     * together with dstFile.
     */
    public static MakeFile finishSave(BaseActivityKt activity, File dstFile, String displayName, Uri savedUri, Function3 finishCallback) {

        String formatterUri = StringFormat.concat("saving uri:", savedUri);
        AppUtils.logInfo("ArtWorkUtils", formatterUri);
        // Count of bytes written; it staying at 0 is what triggers the direct-file fallback and
        // the row deletion below.
        long dstFileLen = 0;
        if (savedUri == null) {
            if (dstFileLen == 0) {
                try {
                    String relativePath2 = Environment.DIRECTORY_PICTURES + "/GIF巧手/";
                    StringBuilder sb = new StringBuilder();
                    sb.append(Environment.getExternalStorageDirectory().getAbsolutePath());
                    sb.append("/");
                    sb.append(relativePath2);
                    String folderPath = sb.toString();
                    File externalFolder = new File(folderPath);
                    // mkdir creates only the last directory level, so this step depends on the
                    // Pictures folder already existing.
                    if (!externalFolder.exists()) {
                        externalFolder.mkdir();
                    }
                    File finalFile = new File(externalFolder, displayName);
                    AppUtils.logInfo("ArtWorkUtils", "planB finalFile:" + finalFile);
                    // copyStream's return value is the byte count; an empty source yields 0, which
                    // falls through to the null-Uri result.
                    dstFileLen = AppUtils.copyStream(new FileInputStream(dstFile), new FileOutputStream(finalFile));
                    AppUtils.logInfo("ArtWorkUtils", "release " + ResultKt.formatSize(2, dstFileLen));
                    if (dstFileLen > 0) {
                        finishCallback.invoke(activity, finalFile, relativePath2);
                        // The returned Uri is a file Uri built from the copy's path, not a content
                        // Uri.
                        return new MakeFile(Uri.fromFile(finalFile), dstFile);
                    }
                } catch (Throwable error) {
                    Logger.logErrorArgs("ArtWorkUtils", "planB make final error", error);
                }
            }
            return new MakeFile(null, dstFile);
        }
        try {
            ContentResolver contentRes = activity.getContentResolver();
            // A null stream is only logged; dstFileLen stays 0, so the public-folder fallback
            // below runs.
            OutputStream out = contentRes.openOutputStream(savedUri);
            if (out != null) {
                long bytePos = AppUtils.copyStream(new FileInputStream(dstFile), out);
                dstFileLen += bytePos;
                if (dstFileLen > 0) {
                    // Rows made by insertMediaRecord on API 29+ carry is_pending=1; writing 0 here
                    // makes them visible to other apps.
                    if (Build.VERSION.SDK_INT >= 29) {
                        ContentValues curVal = new ContentValues();
                        curVal.put("is_pending", Integer.valueOf(0));
                        contentRes.update(savedUri, curVal, null,null);
                    }
                    AppUtils.logInfo("ArtWorkUtils", "final file:" + ResultKt.formatSize(2, dstFileLen));
                    return new MakeFile(savedUri, dstFile);
                }
            } else {
                Logger.logError("ArtWorkUtils", "not output");
            }
        } catch (Throwable error) {
            String errorMsg = StringFormat.concatStrings("make final by uri error:", error.getMessage());
            Logger.logErrorArgs("ArtWorkUtils", errorMsg, error);
            // The row is deleted only if no bytes were counted; if the copy finished and a later
            // step threw, the row stays.
            if (dstFileLen == 0) {
                try {
                    activity.getContentResolver().delete(savedUri, null, null);
                } catch (Throwable error2) {
                    String deleteError = StringFormat.concat("deleting uri error:", savedUri);
                    Logger.logErrorArgs("ArtWorkUtils", deleteError, error2);
                }
            }
            // The flag is cleared before launching, so only the first failure reported through
            // this flag reaches the crash reporter, on the IO dispatcher.
            if (reportErrors) {
                reportErrors = false;
                CrashReportLauncher launcher = new CrashReportLauncher(errorMsg, error, null, null);
                CoroutineContext coroutineContext = StringFormat.contextOf(4, Dispatchers.io);
                CoroutineLauncher.launch(AppScope.INSTANCE, coroutineContext, launcher, 2);
            }
        }

        // Reached when the Uri route wrote nothing, whether by exception, a null stream or an
        // empty copy; the same public-folder copy as the no-Uri path is tried.
        if (dstFileLen == 0) {
            try {
                String relativePath2 = Environment.DIRECTORY_PICTURES + "/GIF巧手/";
                StringBuilder sb = new StringBuilder();

                sb.append(Environment.getExternalStorageDirectory().getAbsolutePath());
                sb.append("/");
                sb.append(relativePath2);
                String folderPath = sb.toString();
                File externalFolder = new File(folderPath);
                if (!externalFolder.exists()) {
                    externalFolder.mkdir();
                }
                File finalFile = new File(externalFolder, displayName);

                AppUtils.logInfo("ArtWorkUtils", "planB finalFile:" + finalFile);
                dstFileLen = AppUtils.copyStream(new FileInputStream(dstFile), new FileOutputStream(finalFile));
                AppUtils.logInfo("ArtWorkUtils", "release " + ResultKt.formatSize(2, dstFileLen));
                if (dstFileLen > 0) {
                    finishCallback.invoke(activity, finalFile, relativePath2);
                    return new MakeFile(Uri.fromFile(finalFile), dstFile);
                }
            } catch (Throwable error) {
                Logger.logErrorArgs("ArtWorkUtils", "planB make final error", error);
            }
        }
        return new MakeFile(null, dstFile);
    }

    /**
     * Creates a media row under targetUri for displayName with MIME type type. On API 29+ it goes
     * in directory (default Pictures) plus /GIF巧手/ with is_pending=1, which finishSave later
     * clears. Below 29 the absolute _data path under Pictures/GIF巧手 is used, creating the folder
     * if needed. Returns the new Uri, or null on failure.
     */
    public static Uri insertMediaRecord(BaseActivityKt activity, Uri targetUri, String displayName, String type, String directory) {
        int version = Build.VERSION.SDK_INT;
        // True on API 29 and above, which selects the relative_path and is_pending branch.
        boolean failTag = version >= 29;
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("title", displayName);
            contentValues.put("_display_name", displayName);
            contentValues.put("description", "GIF巧手");
            contentValues.put("mime_type", type);
            long curTime = System.currentTimeMillis();
            contentValues.put("date_added", curTime);
            contentValues.put("datetaken", curTime);
            if (failTag) {
                String newPath = directory == null ? Environment.DIRECTORY_PICTURES : directory;
                contentValues.put("relative_path", newPath + "/GIF巧手/");
                contentValues.put("is_pending", Integer.valueOf(1));
            } else {
                StringBuilder path = new StringBuilder();

                path.append(Environment.getExternalStorageDirectory().getAbsolutePath());
                path.append("/");
                path.append(Environment.DIRECTORY_PICTURES);
                path.append("/GIF巧手/");
                String dirPath = path.toString();
                File dirFile = new File(dirPath);
                if (!dirFile.exists()) {
                    dirFile.mkdir();
                }
                contentValues.put("_data", dirPath + displayName);
            }
            return activity.getContentResolver().insert(targetUri, contentValues);

        } catch (Throwable error) {
            Logger.logErrorArgs("ArtWorkUtils", "open output failed", error);
            String errorMsg = error.getMessage();
            // A retry happens only on the first attempt (directory still null) and only when the
            // message mentions a disallowed primary directory. Every other failure returns null,
            // so the recursion goes at most one level deep.
            if (directory != null || errorMsg == null || errorMsg.length() == 0 || !(
                    StringSearchUtil.contains(errorMsg, "Primary directory", false) || StringSearchUtil
                            .contains(errorMsg, "not allowed for", false))) {
                // A Permission Denial SecurityException returns null without sending a crash
                // report.
                if (error instanceof SecurityException && errorMsg != null && StringSearchUtil
                        .contains(errorMsg, "Permission Denial", false)) {
                    return null;
                }
                if (reportErrors) {

                    reportErrors = false;
                    CrashReportLauncher launcher = new CrashReportLauncher(StringFormat.concatStrings("open output failed:", error.getMessage()), error, null, null);
                    CoroutineContext coroutineContext = StringFormat.contextOf(4, Dispatchers.io);
                    CoroutineLauncher.launch(AppScope.INSTANCE, coroutineContext, launcher, 2);
                }
                return null;
            }
            // The first directory name found in the message wins, checked in this order: Movies,
            // Downloads, Music, Documents, then Screenshots on API 29+, with DCIM as the default.
            // For example, a message that names Movies retries with Movies.
            if (StringSearchUtil.contains(errorMsg, Environment.DIRECTORY_MOVIES, false)) {
                return insertMediaRecord(activity, targetUri, displayName, type, Environment.DIRECTORY_MOVIES);
            }
            if (StringSearchUtil.contains(errorMsg, Environment.DIRECTORY_DOWNLOADS, false)) {
                return insertMediaRecord(activity, targetUri, displayName, type, Environment.DIRECTORY_DOWNLOADS);
            }
            if (StringSearchUtil.contains(errorMsg, Environment.DIRECTORY_MUSIC, false)) {
                return insertMediaRecord(activity, targetUri, displayName, type, Environment.DIRECTORY_MUSIC);
            }
            if (StringSearchUtil.contains(errorMsg, Environment.DIRECTORY_DOCUMENTS, false)) {
                return insertMediaRecord(activity, targetUri, displayName, type, Environment.DIRECTORY_DOCUMENTS);
            }
            if (failTag && StringSearchUtil.contains(errorMsg, Environment.DIRECTORY_SCREENSHOTS, false)) {
                return insertMediaRecord(activity, targetUri, displayName, type, Environment.DIRECTORY_SCREENSHOTS);
            }
            return insertMediaRecord(activity, targetUri, displayName, type, Environment.DIRECTORY_DCIM);
        }
    }

    /**
     * Builds a toast, without showing it, using a layout inflated from the application context;
     * the given text goes into its text view.
     */
    public static Toast makeToast(int duration, String text) {
        Context context = AppContext.AppContextHolder.context;
        Toast toast = new Toast(context);
        View view = View.inflate(context, 2131493155, null);
        toast.setView(view);
        ((TextView) view.findViewById(2131297336)).setText(text);
        toast.setDuration(duration);
        return toast;
    }

    /**
     * The time is recorded before showing, so throttling counts from when the toast was requested.
     */
    public static Toast showToastCentered(int duration, String text) {
        lastToastTime = System.currentTimeMillis();
        Toast toast = makeToast(duration, text);
        toast.setGravity(17, 0, 0);
        toast.show();
        return toast;
    }

    /**
     * Mode bits: 2 forces maxDuration to 3000, 4 forces duration to 0, and 8 turns on repeat
     * suppression. With suppression on, text equal to the last text is shown only after more than
     * maxDuration ms; otherwise null is returned. With 3000 ms, a repeat after 1 s returns null
     * and a repeat after 4 s is shown again. Any other text is remembered and shown.
     */
    public static Toast showToastOn(GifMediaUtil util, String text, long maxDuration, int duration, int mode) {
        if ((mode & 2) != 0) {
            maxDuration = 3000;
        }
        boolean differ = false;
        if ((mode & 4) != 0) {
            duration = 0;
        }
        if ((mode & 8) != 0) {
            differ = true;
        }
        String previousText = lastToastText;
        Toast toast;
        if (previousText == null) {

            lastToastText = text;
            toast = showToastCentered(duration, text);
        } else {
            if (differ && ObjectUtil.areEqual(text, previousText)) {
                toast = System.currentTimeMillis() - lastToastTime > maxDuration ? showToastCentered(duration, text) : null;
            } else {
                lastToastText = text;
                toast = showToastCentered(duration, text);
            }
        }
        return toast;
    }

    /**
     * Same throttling as showToastOn, but with the bits for 4 and 8 swapped: 4 turns on
     * suppression and 8 forces duration 0. The toast is not centered. In the suppression branch
     * the result is null whether or not a toast was shown.
     */
    public static Toast showToastThrottled(String text,long maxDuration, int duration, int mode) {
        Toast toast;
        if ((mode & 2) != 0) {
            maxDuration = 3000;
        }
        boolean differ = (mode & 4) != 0;
        if ((mode & 8) != 0) {
            duration = 0;
        }
        String previousText = lastToastText;
        if (previousText == null) {

            lastToastText = text;
            toast = makeToast(duration, text);
            toast.show();
            lastToastTime = System.currentTimeMillis();
        } else {

            if (differ && ObjectUtil.areEqual(text, previousText)) {
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastToastTime > maxDuration) {

                    lastToastTime = currentTime;
                    makeToast(duration, text).show();
                }
                toast = null;
            } else {

                lastToastTime = System.currentTimeMillis();
                lastToastText = text;
                toast = makeToast(duration, text);
                toast.show();
            }
        }
        return toast;
    }


    public void onActivityAttached(Activity activity) {
    }

    /**
     * Resolves the string from the application context and shows it centered in mode 8 with a 3000
     * ms window, so the same text is not repeated within 3 s.
     */
    public void showToastResource(int textResId) {
        Context context = AppContext.AppContextHolder.context;
        String text = context.getString(textResId);
        int duration = 0;
        showToastOn(this, text, 3000, duration, 8);
    }
}
