/*
 * Saves the controller's file to the MediaStore video collection as video/mp4, using the file name
 * as its name. It inserts a media record, completes the save with finishSave and, when the result
 * has both a URI and a file, stores it on the activity and returns its queried path. In every
 * other case it returns null.
 */
package app.result;

import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.lambdas.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.media.GallerySaveVideo;
import app.media.GifMediaUtil;
import kotlin.Unit;
import app.util2.ResultKt;
import com.synonex.videoinspector.gif.MakeFile;
import com.synonex.videoinspector.video.result.VideoResultActivity;

import java.io.File;

public final class InsertVideoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExportController controller;

    public InsertVideoCoroutine(ExportController exportController, Continuation continuation) {
        super(2, continuation);
        this.controller = exportController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InsertVideoCoroutine(this.controller, continuation);
    }

    @Override
    public final Object invoke(Object inst, Object obj) {
        // Unlike the Unit-returning lambdas, invoke passes on invokeSuspend's result, so the path
        // or null reaches the caller.
        return ((InsertVideoCoroutine) create((CoroutineScope) inst, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object fail) {
        ResultKt.throwOnFailure(fail);
        ExportController exportController = this.controller;
        File file = exportController.file.file;
        String id = file.getName();
        // From API 29 the external_primary volume name is used; older versions fall back to the
        // single external content URI.
        Uri projection = Build.VERSION.SDK_INT >= 29 ? MediaStore.Video.Media.getContentUri("external_primary")
                : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        VideoResultActivity activity = exportController.activity;
        // The path stays null when the save did not yield both a URI and a file, and
        // activity.makeFile is then left unchanged.
        String path = null;
        MakeFile makeFile = GifMediaUtil.finishSave(activity, file, id, GifMediaUtil.insertMediaRecord(activity, projection, id, "video/mp4", null), GallerySaveVideo.INSTANCE);
        if (makeFile.hasUriAndFile()) {
            activity.makeFile = makeFile;
            path = CoroutineLauncher.queryPath(activity, makeFile.uri);
        }
        return path;
    }
}
