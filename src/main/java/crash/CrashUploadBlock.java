package crash;

import app.crash.CrashFileSubmitter;
import app.crash.InstantCrashSubmitter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that uploads xCrash logs. Without a log path it submits the crash files earlier
 * runs left in the xCrash folder (CrashFileSubmitter); with one it submits that file right away
 * (InstantCrashSubmitter), as the crash callback does.
 */
public final class CrashUploadBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    private final String logPath;
    private Object scope;
    private int label;

    public CrashUploadBlock(int arity, Continuation completion) {
        super(arity, completion);
        this.logPath = null;
    }

    public CrashUploadBlock(String logPath, Continuation completion) {
        super(2, completion);
        this.logPath = logPath;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        CrashUploadBlock block = new CrashUploadBlock(logPath, completion);
        block.scope = value;
        return block;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CrashUploadBlock) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                label = 1;
                CoroutineScope coroutineScope = (CoroutineScope) scope;
                Object outcome = logPath == null
                        ? new CrashFileSubmitter().submit(coroutineScope, this)
                        : new InstantCrashSubmitter(logPath).submit(coroutineScope, this);
                // A suspended submit resumes this body later with label 1.
                if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return outcome;
                }
                break;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
