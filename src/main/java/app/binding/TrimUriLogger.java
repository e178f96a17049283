/*
 * Coroutine body that calls AppUtils.cleanFrameDir for the trim activity, using the video Uri's
 * string form as the key, and then returns Unit. create copies the activity and Uri into a new
 * instance.
 */
package app.binding;

import android.net.Uri;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util2.AppUtils;
import app.util2.ResultKt;
import com.synonex.videoinspector.photopick.ui.VideoTrim2GifActivity;

public final class TrimUriLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoTrim2GifActivity activity;
    public final Uri uri;

    public TrimUriLogger(VideoTrim2GifActivity act, Uri u, Continuation cont) {
        super(2, cont);
        activity = act;
        uri = u;
    }

    @Override
    public final Continuation create(Object consumed, Continuation cont) {
        return new TrimUriLogger(activity, uri, cont);
    }

    @Override
    public final Object invoke(Object consumed, Object producer) {
        TrimUriLogger op = (TrimUriLogger) create((CoroutineScope) consumed, (Continuation) producer);
        // The result of invokeSuspend is discarded, and invoke itself returns Unit. The other
        // loaders return invokeSuspend's result instead.
        op.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        VideoTrim2GifActivity ctx = activity;
        Uri videoUri = uri;
        // This is the same key form PickFileLoader uses when it clears a frame directory: the
        // Uri's toString.
        String logMsg = videoUri.toString();
        AppUtils.cleanFrameDir(ctx, logMsg);
        return Unit.INSTANCE;
    }
}
