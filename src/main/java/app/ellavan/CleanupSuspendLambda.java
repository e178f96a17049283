/*
 * Coroutine body that deletes the file held by a SampleInfo. create copies the shared recorder
 * into a new instance and stores the scope argument on it. invoke builds that instance and runs
 * invokeSuspend once with Unit, which rethrows a failed resume result before deleting the file and
 * completing with Unit.
 */
package app.ellavan;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util2.ResultKt;

/**
 * 清理资源的协程回调代码
 */
public final class CleanupSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SampleInfo recorder;
    /**
     * Receives the first invoke argument, set by create before invokeSuspend runs.
     */
    public Object scope;

    public CleanupSuspendLambda(Continuation completion, SampleInfo recorder){
        super(2, completion);
        this.recorder = recorder;
    }

    @Override
    public final Continuation create(Object value, Continuation completion){
        CleanupSuspendLambda continuation = new CleanupSuspendLambda(completion,this.recorder);
        continuation.scope = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object p1, Object p2){
        return ((CleanupSuspendLambda)create((CoroutineScope)p1,(Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object v){
        // A failure result passed in on resumption is thrown here, so the delete is skipped.
        ResultKt.throwOnFailure(v);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        this.recorder.file.delete();
        return Unit.INSTANCE;
    }

}
