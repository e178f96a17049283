package oaid;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that prepares the OAID once the privacy policy is agreed: it runs
 * {@code prepareOaid()} (read the stored id, then fetch and cache a new one). Launched on the IO
 * dispatcher, not awaited, by the splash screen and by the Application.
 */
public final class PrepareOaid extends SuspendLambda implements Function2<Object, Object, Object> {
    private int label;

    public PrepareOaid(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PrepareOaid(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PrepareOaid) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                label = 1;
                Object outcome = PrepareOaidKt.prepareOaid(this);
                // A suspended prepareOaid resumes this body later with label 1.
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
