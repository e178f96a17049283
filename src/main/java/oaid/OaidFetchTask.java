package oaid;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Coroutine body run when an activity starts: it runs {@code requestOaidPermission(activity)},
 * which asks the user for the OAID permission when no id could be read yet. Launched on the IO
 * dispatcher in the activity's lifecycle scope by OaidAwareLogger.
 */
public final class OaidFetchTask extends SuspendLambda implements Function2<Object, Object, Object> {
    private final AppCompatActivity activity;
    private int label;

    public OaidFetchTask(AppCompatActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new OaidFetchTask(activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((OaidFetchTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                label = 1;
                Object outcome = RequestOaidPermissionKt.requestOaidPermission(activity, this);
                // A suspended request resumes this body later with label 1.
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
