/*
 * Coroutine body that saves an image file into the shared MediaStore image collection. It builds a
 * display name from the parent folder and file names, derives the MIME type from the extension and
 * inserts a record through GifMediaUtil. It then passes the file and the new URI to
 * GifMediaUtil.finishSave and returns whether that result has both a URI and a file.
 */
package app.fentador;

import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.synonex.videoinspector.artwork.fentador.FentaDorActivity;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.text.StringSearchUtil;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util2.ResultKt;
import app.media.GifMediaUtil;
import app.media.MediaLambda;

public final class FrameSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;
    public final FentaDorActivity activity;

    public FrameSaveCoroutine(File file, FentaDorActivity activity, Continuation continuation) {
        super(2, continuation);
        this.file = file;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FrameSaveCoroutine(file, activity, continuation);
    }

    @Override
    public final Object invoke(Object obj , Object obj2) {
        // create binds a fresh instance to the continuation and invokeSuspend runs it with Unit.
        // Nothing in the body suspends, so the result comes back directly.
        return ((FrameSaveCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        File path = file;
        StringBuilder sb = new StringBuilder();
        sb.append("frame_");
        // For abc/01.png the name becomes frame_abc_01.png. The file needs a parent directory,
        // since getParentFile() would otherwise be null.
        sb.append(path.getParentFile().getName());
        sb.append("_");
        sb.append(path.getName());
        String fileName = sb.toString();
        String ext = StringSearchUtil.getExtension(path.getPath());
        String mimeType = "image/".concat(ext);
        Uri contentUri;
        int sdkVersion = Build.VERSION.SDK_INT;
        // API 29 and later name the primary external volume explicitly; older releases use the
        // fixed EXTERNAL_CONTENT_URI.
        if (sdkVersion >= 29) {
            contentUri = MediaStore.Images.Media.getContentUri("external_primary");
        } else {
            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }
        FentaDorActivity activity = this.activity;
        Uri savedUri = GifMediaUtil.insertMediaRecord(activity, contentUri, fileName, mimeType, null);
        MediaLambda lambda = new MediaLambda(0, ext);
        return GifMediaUtil.finishSave(activity, path, fileName, savedUri, lambda).hasUriAndFile();
    }
}
