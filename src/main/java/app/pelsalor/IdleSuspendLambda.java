/*
 * A suspend block that does no work and whose result is always null. create builds a new instance
 * with arity 2, whatever settings value the constructor was given. invoke creates that instance
 * but returns null directly without running invokeSuspend.
 */
package app.pelsalor;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util2.ResultKt;

// CoroutineLambda: 空操作的挂起块, 结果恒为 null
public final class IdleSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public IdleSuspendLambda(int settings, Continuation continuation) {
        super(settings, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        IdleSuspendLambda suspendLam = new IdleSuspendLambda(2, continuation);
        return suspendLam;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        create((CoroutineScope) scope, (Continuation) continuation);
        ResultKt.throwOnFailure(Unit.INSTANCE);
        return null;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is still rethrown before null is returned.
        ResultKt.throwOnFailure(result);
        return null;
    }
}
