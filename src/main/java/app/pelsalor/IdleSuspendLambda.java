package app.pelsalor;

import app.base.UnitValue;
import app.coroutine.CoroutineLambda;
import app.coroutinecore.Resumable;
import app.function.TwoArgFunction;
import app.lambdas.LaunchScope;
import app.util2.ResultUtils;

// CoroutineLambda: 空操作的挂起块, 结果恒为 null
public final class IdleSuspendLambda extends CoroutineLambda implements TwoArgFunction {
    public IdleSuspendLambda(int settings, Resumable continuation) {
        super(settings, continuation);
    }

    @Override
    public final Resumable create(Object value, Resumable continuation) {
        IdleSuspendLambda suspendLam = new IdleSuspendLambda(2, continuation);
        return suspendLam;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The created instance is discarded and invokeSuspend is never run. invoke only checks the
        // Unit value and returns null.
        create((LaunchScope) scope, (Resumable) continuation);
        ResultUtils.throwOnFailure(UnitValue.INSTANCE);
        return null;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume value is rethrown; otherwise the block finishes with null.
        ResultUtils.throwOnFailure(result);
        return null;
    }
}
