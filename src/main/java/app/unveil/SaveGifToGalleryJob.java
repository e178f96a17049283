/*
 * Coroutine body that copies the current artwork GIF into the device image collection. It inserts
 * a media record, passes it to GifMediaUtil.finishSave and, when the result is a content URI,
 * makes the saved copy the current artwork file. It returns the path queried for that URI, or null
 * otherwise.
 */
package app.unveil;

import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import app.artwork.ArtworkState;
import app.media.GifMediaUtil;
import app.media.MediaLambda;
import com.synonex.videoinspector.artwork.ellavan.product.ProductUnveilActivity;
import com.synonex.videoinspector.gif.MakeFile;
import java.io.File;

import app.lambdas.CoroutineLauncher;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util2.ResultKt;

public final class SaveGifToGalleryJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UnveilSaveLauncher launcher;
    public final ProductUnveilActivity activity;

    public SaveGifToGalleryJob(UnveilSaveLauncher unveilSaveLauncher, ProductUnveilActivity productUnveilActivity, Continuation continuation) {
        super(2, continuation);
        this.launcher = unveilSaveLauncher;
        this.activity = productUnveilActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SaveGifToGalleryJob(this.launcher, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SaveGifToGalleryJob) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ProductUnveilActivity launcherActivity = this.launcher.activity;
        File file = ArtworkState.makeFile.file;
        // Requires makeFile.file to be non-null; the file's name becomes the display name of the
        // record.
        String name = file.getName();
        String mimeType = "image/".concat("gif");
        // From API 29 the primary external volume is targeted by name; older releases use the
        // legacy external content URI.
        Uri externalContentUri = Build.VERSION.SDK_INT >= 29 ? MediaStore.Images.Media.getContentUri("external_primary") : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String path = null;
        MakeFile finishSave = GifMediaUtil.finishSave(launcherActivity, file, name, GifMediaUtil.insertMediaRecord(launcherActivity, externalContentUri, name, mimeType, null), new MediaLambda(0, "gif"));
        // Only a content URI counts as saved; any other result leaves ArtworkState.makeFile
        // unchanged and returns null.
        if (finishSave.isContentUri()) {
            // After this replacement, SaveGuardKt.saveWithPermission sees a content URI and runs
            // its action without showing the dialog.
            ArtworkState.makeFile = finishSave;
            Uri savedUri = finishSave.uri;
            path = CoroutineLauncher.queryPath(this.activity, savedUri);
        }
        return path;
    }
}
