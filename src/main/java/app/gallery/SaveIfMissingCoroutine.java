/*
 * Decides whether to offer a gallery save for a file given by URI. It resolves the URI to a file,
 * acts only when that file sits directly in the app's files directory, and compares it with a
 * same-named file in a subfolder of the public Pictures directory. When the sizes differ it
 * launches ShowSaveButtonCoroutine on the main dispatcher in the activity's lifecycle scope;
 * otherwise it only logs that the file was already saved.
 */
package app.gallery;

import android.net.Uri;
import android.os.Environment;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.lambdas.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.logging.LogWriter;
import app.media.Logger;
import app.media.loader.UriFileResolver;
import app.util2.AppUtils;
import app.util2.ObjectUtil;
import app.util2.ResultKt;

import kotlin.jvm.functions.Function2;

import java.io.File;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class SaveIfMissingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set by create to the scope object this run belongs to.
     */
    public Object scope;

    public final Uri fileUri;

    public final ActivityHolder holder;

    public SaveIfMissingCoroutine(Continuation continuation, Uri uri, ActivityHolder activityHolder) {
        super(2, continuation);
        this.fileUri = uri;
        this.holder = activityHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SaveIfMissingCoroutine saveIfMissingCoroutine = new SaveIfMissingCoroutine(continuation, fileUri, holder);
        saveIfMissingCoroutine.scope = obj;
        return saveIfMissingCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveIfMissingCoroutine) (Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        File fileFromUri = UriFileResolver.toFile(fileUri);
        // A URI that resolves to no file ends the coroutine without touching the UI.
        if (fileFromUri == null) {
            return Unit.INSTANCE;
        }
        ActivityHolder activityHolder = holder;
        File filesDir = AppUtils.getAppFilesDir(activityHolder.activity);
        // Only the direct parent is compared, so files in subfolders of the files directory, or
        // anywhere else, are left alone.
        if (ObjectUtil.isSameFile(fileFromUri.getParentFile(), filesDir)) {
            String str2 = "GIF\u5de7\u624b/";
            File parentFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_PICTURES + "/" + str2);
            // File.length() gives 0 for a missing file, so a 2048-byte source with no gallery copy
            // compares 2048 with 0 and gets the button, while an empty source counts as already
            // saved.
            File file2 = new File(parentFile, fileFromUri.getName());
            // Offer saving only when the gallery folder has no copy of the same size yet
            if (file2.length() != fileFromUri.length()) {
                // The UI step is handed to a separate coroutine on the main dispatcher instead of
                // being done in this body.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activityHolder.activity), MainDispatcherLoader.dispatcher, new ShowSaveButtonCoroutine(null, activityHolder, fileFromUri), 2);
            } else {
                LogWriter logger = Logger.logger;
                AppUtils.logInfo("VideoTrim2GifPage", "already saved");
            }
        }
        return Unit.INSTANCE;
    }
}
