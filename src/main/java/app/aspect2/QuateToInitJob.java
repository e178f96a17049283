/*
 * Coroutine body that prepares the activity's playerHelper when it runs.
 */
package app.aspect2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.synonex.videoinspector.quateto.QuateToActivity;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.util2.ResultKt;

public final class QuateToInitJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final QuateToActivity activity;

    public Object scope;

    public QuateToInitJob(Continuation continuation, QuateToActivity quateToActivity) {
        super(2, continuation);
        this.activity = quateToActivity;
    }

    /**
     * Each launch gets a new instance through create, bound to that launch's scope and
     * continuation, so instances share nothing beyond the activity.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        QuateToInitJob quateToInitJob = new QuateToInitJob(continuation, this.activity);
        quateToInitJob.scope = obj;
        return quateToInitJob;
    }

    /**
     * invoke creates that instance and runs its body synchronously, returning Unit whatever
     * invokeSuspend returns.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        QuateToInitJob quateToInitJob = (QuateToInitJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        quateToInitJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows if the resumed value is a failure, so prepare runs only on a
        // successful resume.
        ResultKt.throwOnFailure(obj);
        this.activity.playerHelper.prepare();
        return Unit.INSTANCE;
    }
}
