package loginit;

import app.log3.LogManager;
import app.media.Logger;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Background block the Application starts once file logging is set up: it trims the log directory
 * of files past their keeping time, so the logs opened at start-up do not pile up.
 */
public final class LaunchBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    private int label;

    public LaunchBlock(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LaunchBlock(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LaunchBlock) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (label != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ResultKt.throwOnFailure(result);
        try {
            LogManager.deleteExpiredLogs();
            Logger.logInfo("Logging", "expired logs trimmed");
        } catch (Exception e) {
            Logger.logErrorArgs("Logging", "trim logs failed", e);
        }
        return Unit.INSTANCE;
    }
}
