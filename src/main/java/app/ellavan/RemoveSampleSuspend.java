package app.ellavan;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.util2.AppUtils;
import app.util2.ResultKt;

/**
 * Deletes the file of a sample the user removed from the post-develop list. It runs on the IO
 * dispatcher after the row is already gone, so a failed delete only leaves the file behind.
 */
public final class RemoveSampleSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SampleInfo sample;

    public RemoveSampleSuspend(Continuation completion, SampleInfo sample) {
        super(2, completion);
        this.sample = sample;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RemoveSampleSuspend(completion, this.sample);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((RemoveSampleSuspend) this.create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        File file = this.sample.file;
        boolean deleted = file.delete();
        AppUtils.logInfo("SampleAdapter", "delete removed sample " + file.getName() + " deleted:" + deleted);
        return Unit.INSTANCE;
    }
}
