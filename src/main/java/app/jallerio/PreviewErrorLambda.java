/*
 * Coroutine body that shows a fixed error toast on the ThumbGenerator's activity; it does no
 * suspending work.
 */
package app.jallerio;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util2.ResultKt;

public final class PreviewErrorLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final ThumbGenerator owner;

    public PreviewErrorLambda(ThumbGenerator thumbGenerator, Continuation continuation) {
        super(2, continuation);
        this.owner = thumbGenerator;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call returns a new instance bound to the same owner, with the received scope saved
        // in scope.
        PreviewErrorLambda previewErrorLambda = new PreviewErrorLambda(this.owner, continuation);
        previewErrorLambda.scope = obj;
        return previewErrorLambda;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Builds a fresh instance and runs its body straight away with Unit. invoke therefore
        // returns Unit after the toast is requested, not a suspension marker.
        PreviewErrorLambda previewErrorLambda = (PreviewErrorLambda) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        previewErrorLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope workScope = (CoroutineScope) this.scope;
        this.owner.activity.showToast("\u751f\u6210\u6ed1\u5757\u9884\u89c8\u6548\u679c\u51fa\u9519\uff0c\u53ef\u7a0d\u5019\u91cd\u8bd5");
        return Unit.INSTANCE;
    }
}
