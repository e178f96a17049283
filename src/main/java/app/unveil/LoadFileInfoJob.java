/*
 * Coroutine body that builds the size and dimension labels for the current artwork file. It then
 * hands the texts to SetInfoTextJob, launched on the main dispatcher in the activity's lifecycle
 * scope. The views are therefore updated on the main thread, whichever dispatcher ran this body.
 */
package app.unveil;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.artwork.ArtworkState;
import com.synonex.videoinspector.artwork.ellavan.product.ProductUnveilActivity;
import java.io.File;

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
import kotlin.Pair;

public final class LoadFileInfoJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final ProductUnveilActivity activity;

    public LoadFileInfoJob(ProductUnveilActivity productUnveilActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = productUnveilActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        LoadFileInfoJob loadFileInfoJob = new LoadFileInfoJob(this.activity, continuation);
        // The scope is stored so invokeSuspend can read it; create must run before invokeSuspend.
        loadFileInfoJob.scope = value;
        return loadFileInfoJob;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        LoadFileInfoJob loadFileInfoJob = (LoadFileInfoJob) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        loadFileInfoJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        File file = ArtworkState.makeFile.file;
        // A missing file counts as 0 bytes instead of failing.
        String sizeText = ac.f_2.B("大小：", ResultKt.formatSize(2, file != null ? file.length() : 0L));
        File imageFile = ArtworkState.makeFile.file;
        Pair dimensions;
        // Without a file the dimensions fall back to 0x0, so the dimension label is still built
        // and shown.
        if (imageFile != null) {
            dimensions = com.bumptech.glide.c_2.q(imageFile);
        } else {
            Integer width = 0;
            Integer height = 0;
            dimensions = new Pair(width, height);
        }
        String dimensionText = ac.f_2.e("尺寸：", ((Number) dimensions.getFirst()).intValue(), "x", ((Number) dimensions.getSecond()).intValue());
        ProductUnveilActivity productUnveilActivity = this.activity;
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(productUnveilActivity);
        CoroutineDispatcher dispatcher = Dispatchers.DEFAULT;
        // Launching in the lifecycle scope ties the update to the activity: once the lifecycle is
        // destroyed the scope is cancelled and the label job does not run.
        CoroutineLauncher.launch(lifecycleScope, MainDispatcherLoader.dispatcher, new SetInfoTextJob(null, productUnveilActivity, sizeText, dimensionText), 2);
        return Unit.INSTANCE;
    }
}
