/*
 * Coroutine body that empties the artwork cache folder, clears the extract cache and logs the
 * outcome under the product unveil page tag.
 */
package app.unveil;

import app.artwork.ArtworkState;
import app.util2.AppUtils;
import app.logging.LogWriter;
import app.media.Closeables;
import app.media.Logger;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util2.ResultKt;

public final class CleanFilesJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public CleanFilesJob(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The passed value is ignored and the new instance always gets arity 2, so no scope is
        // kept.
        return new CleanFilesJob(2, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CleanFilesJob cleanFilesJob = (CleanFilesJob) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        // The body's return value is discarded; invoke always answers Unit.
        cleanFilesJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            Closeables.deleteContents(ArtworkState.cacheFolder);
            AppUtils.clearExtractCache();
            LogWriter logWriter = Logger.logger;
            AppUtils.logInfo("ProductUnveilPage", "clean files done");
        } catch (Exception e) {
            Logger.logError("ProductUnveilPage", "clean files error", e);
        }
        return Unit.INSTANCE;
    }
}
