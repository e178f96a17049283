/*
 * Coroutine body that finds a local File for a work item. It tries, in order, the last temp path
 * saved on the item, the origin path, a copy already registered in UriFileStore, and a new copy
 * made from the item's uri. A copy is registered for later lookups, and any file found through
 * UriFileStore is saved in item.thumbnailPath so the first check succeeds next time. It returns
 * null when the copy fails.
 */
package app.work2;

import android.net.Uri;

import app.media.ErrorFormatter;
import app.media.FileChecks;
import app.media.FileUtil;
import app.media.Logger;
import app.media.UriFileStore;
import app.util2.AppUtils;
import app.work.WorkFileInfo;

import com.synonex.videoinspector.work.MyWorkActivity;
import com.synonex.videoinspector.work.vh.FloorWorkImageViewHolder;

import java.io.File;
import java.io.Serializable;
import java.util.LinkedHashMap;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util2.ResultKt;
import kotlin.Pair;

public final class FloorWorkTempFileJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WorkFileInfo item;
    public final FloorWorkImageViewHolder holder;

    public FloorWorkTempFileJob(WorkFileInfo item, FloorWorkImageViewHolder holder, Continuation it) {
        super(2, it);
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final Continuation create(Object value, Continuation it) {
        // The scope value is ignored; the copy keeps only the work item and holder.
        return new FloorWorkTempFileJob(item, holder, it);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FloorWorkTempFileJob) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    // Returns a local file for the work: the last temp file, the origin file, or a fresh copy of its uri
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MyWorkActivity activity = holder.activity;

        WorkFileInfo item = this.item;
        String thumbnailPath = item.thumbnailPath;
        File file;
        // A null or empty path skips this check, and a path that fails isValidFile falls through
        // to the origin file.
        if (thumbnailPath != null && thumbnailPath.length() != 0) {
            file = new File(thumbnailPath);
            if (FileChecks.isValidFile(file)) {
                String logMsg = "last temp file used:".concat(thumbnailPath);
                AppUtils.logInfo("WorkImageViewHolder", logMsg);
                return file;
            }
        }

        LinkedHashMap store = UriFileStore.uriToFile;
        String originPath = item.file;
        Uri fileUri = item.uri;
        // Paths accepted by isTempPath are not tried as plain files; they go straight to the
        // uri copy.
        if (!UriFileStore.isTempPath(originPath)) {
            file = new File(originPath);
            if (FileChecks.isValidFile(file)) {
                AppUtils.logInfo("WorkImageViewHolder", "origin file used");
                return file;
            }
        }

        // Copies are keyed by origin path, so two items with the same path share one copy.
        Pair cached = UriFileStore.findFile(originPath);
        file = null;
        File tempFile;
        if (cached == null) {
            String logMsg = "start to making temp file for " + fileUri;
            String tag = "UriToFileStore";
            AppUtils.logInfo(tag, logMsg);

            File tmpDir = AppUtils.getAppFilesDir(activity);
            // mkdirs also creates missing parents.
            if (!tmpDir.exists()) {
                tmpDir.mkdirs();
            }

            // Named by the base name of the origin path, inside a folder keyed by the full origin
            // path. Any existing copy at that location is deleted first.
            tempFile = FileUtil.copyFileOf(tmpDir, originPath);
            tempFile.delete();
            // The copy's outcome as a kotlin.Result value: a Result.Failure on error.
            Throwable copyError = FileUtil.copyUriToFileError(activity, fileUri, tempFile);
            Object copyResult = copyError != null ? kotlin.ResultKt.createFailure(copyError) : Boolean.TRUE;

            if (!(copyResult instanceof kotlin.Result.Failure)) {
                // Registering lets later findFile calls for this origin path reuse the copy
                // instead of copying again.
                UriFileStore.registerFile(tempFile, originPath);
            } else {
                String error = "make temp file failed:" + ErrorFormatter.errorOf(copyResult);
                Logger.logError("UriToFileStore", error);
                // On failure the item keeps its old thumbnailPath and the method returns null.
                tempFile = null;
            }
        } else {
            tempFile = (File) cached.getFirst();
        }

        if (tempFile != null) {
            // Stored as an absolute path so the first check can reopen it directly.
            item.thumbnailPath = tempFile.getAbsolutePath();
            file = tempFile;
        }

        return file;
    }
}
