/*
 * Coroutine body that measures the artwork cache folder and formats the byte count. It then posts
 * the text to the page through CleanCacheTextUpdater, on the main dispatcher and inside the
 * activity's lifecycle scope.
 */
package app.unveil;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.artwork.ArtworkState;
import app.media.Closeables;
import com.synonex.videoinspector.artwork.ellavan.product.ProductUnveilActivity;

import app.lambdas.CoroutineLauncher;
import app.lambdas.Dispatchers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import app.util2.ResultKt;

public final class LoadFileSizeJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final ProductUnveilActivity activity;

    public LoadFileSizeJob(ProductUnveilActivity productUnveilActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = productUnveilActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        LoadFileSizeJob loadFileSizeJob = new LoadFileSizeJob(this.activity, continuation);
        // The scope is kept on the new instance so invokeSuspend can read it.
        loadFileSizeJob.scope = value;
        return loadFileSizeJob;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        LoadFileSizeJob loadFileSizeJob = (LoadFileSizeJob) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        loadFileSizeJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Formats with 0 as the first argument, whereas LoadFileInfoJob passes 2 for its file size
        // label.
        String sizeText = ResultKt.formatSize(0, Closeables.sizeOf(ArtworkState.cacheFolder));
        ProductUnveilActivity productUnveilActivity = this.activity;
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(productUnveilActivity);
        CoroutineDispatcher dispatcher = Dispatchers.DEFAULT;
        // The size text is computed before the launch and captured by the lambda, so only the
        // label update runs on the main dispatcher. If the lifecycle scope has been cancelled,
        // that update is dropped.
        CoroutineLauncher.launch(lifecycleScope, MainDispatcherLoader.dispatcher, (Function2<Object, Object, Object>) (scope, continuation) -> new CleanCacheTextUpdater(productUnveilActivity, sizeText).update((Continuation) continuation), 2);
        return Unit.INSTANCE;
    }
}
