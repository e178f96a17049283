/*
 * Coroutine body that turns one picked URI into a PickFile paired with its media kind. It queries
 * a display name and resolves a local file through UriFileStore. On success it clears the frame
 * directory keyed by the URI string before building the result. create and invoke copy the
 * captured activity and URI into a new instance and run invokeSuspend with Unit.
 */
package app.binding;

import android.content.Context;
import android.net.Uri;

import kotlin.coroutines.Continuation;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.lambdas.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.media.MediaKind;
import app.media.UriFileStore;
import app.util2.AppUtils;
import app.util2.ResultKt;
import com.synonex.videoinspector.gif.PickFile;
import com.synonex.videoinspector.photopick.ui.YImageMainActivity;

import java.io.File;

public final class PickFileLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final YImageMainActivity activity;
    public final Uri uri;

    public PickFileLoader(YImageMainActivity act, Uri u, Continuation cont) {
        super(2, cont);
        activity = act;
        uri = u;
    }

    @Override
    public final Continuation create(Object value, Continuation cont) {
        return new PickFileLoader(activity, uri, cont);
    }

    @Override
    public final Object invoke(Object receiver, Object produce) {
        PickFileLoader task = (PickFileLoader) create((CoroutineScope) receiver, (Continuation) produce);
        return task.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        YImageMainActivity actRef = activity;
        Uri src = uri;
        Context ctx = actRef;
        Uri inputUri = src;
        String displayName = CoroutineLauncher.queryPath(ctx, inputUri);
        Pair resolved = UriFileStore.resolveFile(ctx, inputUri, displayName);
        // On failure the caller still gets a PickFile with the original URI and name, but with an
        // empty-path File and a null kind. A null second value therefore marks a failed resolve.
        if (resolved == null) {
            PickFile picked = new PickFile(src, displayName, new File(""));
            return new Pair(picked, null);
        } else {
            File copied = (File) resolved.getFirst();
            MediaKind kind = (MediaKind) resolved.getSecond();
            String frameDir = src.toString();
            // The frame directory is cleared only after a successful resolve, using the URI's
            // toString form as the key.
            AppUtils.cleanFrameDir(actRef, frameDir);
            PickFile picked = new PickFile(src, displayName, copied);
            return new Pair(picked, kind);
        }
    }
}
