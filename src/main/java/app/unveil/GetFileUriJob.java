/*
 * Coroutine body that resolves a path for the URI of the current artwork file, using the activity
 * kept by the share holder.
 */
package app.unveil;

import android.net.Uri;

import app.artwork.ArtworkState;
import share.ShareResultHolder;
import com.synonex.videoinspector.artwork.ellavan.product.ProductUnveilActivity;
import com.synonex.videoinspector.gif.MakeFile;

import app.lambdas.CoroutineLauncher;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util2.ResultKt;

public final class GetFileUriJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ShareResultHolder holder;

    public GetFileUriJob(ShareResultHolder shareContext, Continuation continuation) {
        super(2, continuation);
        this.holder = shareContext;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each new coroutine gets a fresh instance carrying the same holder; the scope value is
        // not kept.
        return new GetFileUriJob(this.holder, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((GetFileUriJob) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Uri stateUri = ArtworkState.videoUri;
        MakeFile makeFile = ArtworkState.makeFile;
        // Reads ArtworkState.makeFile when the body runs, so it sees whatever file a save step
        // last stored there. The holder's activity must be a ProductUnveilActivity, or the cast
        // throws.
        return CoroutineLauncher.queryPath((ProductUnveilActivity) this.holder.activity, makeFile.uri);
    }
}
