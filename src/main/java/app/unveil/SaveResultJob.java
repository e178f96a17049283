/*
 * Coroutine body that returns the path resolved for the current artwork file against the kept
 * activity.
 */
package app.unveil;

import app.artwork.ArtworkState;
import com.synonex.videoinspector.artwork.ellavan.product.ProductUnveilActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util2.ResultKt;

public final class SaveResultJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProductUnveilActivity activity;

    public SaveResultJob(ProductUnveilActivity productUnveilActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = productUnveilActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope value is ignored; each start copies only the activity.
        return new SaveResultJob(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SaveResultJob) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Reads ArtworkState.makeFile when the body runs, not when the job is built, so a save
        // that replaced the file earlier is seen here.
        return ArtworkState.makeFile.resolvePath(this.activity);
    }
}
