/*
 * Coroutine body that copies the controller's GIF into the shared image collection. It inserts a
 * media record named after the file with MIME type image/gif and hands it and the file to
 * GifMediaUtil.finishSave. When the result is a content URI, it stores it on the activity and
 * returns its queried path; otherwise it returns null. invokeSuspend has no suspension point, so
 * it runs to the end in one call.
 */
package app.gif2;

import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import app.media.GifMediaUtil;
import app.media.MediaLambda;
import com.synonex.videoinspector.gif.GifResultActivity;
import com.synonex.videoinspector.gif.MakeFile;
import java.io.File;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.lambdas.CoroutineLauncher;
import app.util2.ResultKt;

public final class SaveGifToGalleryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GifExportController controller;

    public SaveGifToGalleryCoroutine(GifExportController gifExportController, Continuation continuation) {
        super(2, continuation);
        this.controller = gifExportController;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each call builds a fresh instance for the new continuation, carrying only the
        // controller.
        return new SaveGifToGalleryCoroutine(this.controller, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SaveGifToGalleryCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the value it was resumed with is a failure.
        ResultKt.throwOnFailure(result);
        GifExportController gifExportController = this.controller;
        GifResultActivity gifResultActivity = gifExportController.activity;
        File file = gifExportController.file.file;
        String name = file.getName();
        String mimeType = "image/".concat("gif");
        // API 29 and newer name the primary external volume; older versions use the fixed external
        // content URI.
        Uri collectionUri = Build.VERSION.SDK_INT >= 29 ? MediaStore.Images.Media.getContentUri("external_primary")
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String path = null;
        MakeFile makeFileFinishSave = GifMediaUtil.finishSave(gifResultActivity, file, name,
                GifMediaUtil.insertMediaRecord(gifResultActivity, collectionUri, name, mimeType, null),
                new MediaLambda(0, "gif"));
        // Other results leave the activity's MakeFile unchanged and make the method return null.
        if (makeFileFinishSave.isContentUri()) {
            GifResultActivity resultActivity = gifExportController.activity;
            resultActivity.setMakeFile(makeFileFinishSave);
            path = CoroutineLauncher.queryPath(resultActivity, makeFileFinishSave.uri);
        }
        return path;
    }
}
