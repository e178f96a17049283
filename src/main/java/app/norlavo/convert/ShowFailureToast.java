/*
 * Coroutine body that reports a failed conversion by passing a fixed message to the dialog's
 * showResult. It runs in one step with no suspension point. create copies the dialog into a new
 * instance and records the scope on it.
 */
package app.norlavo.convert;

import com.synonex.videoinspector.norlavo.GifProcessingPopupDialog;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowFailureToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GifProcessingPopupDialog $dialog;
    public Object $scope;

    public ShowFailureToast(Continuation continuation, GifProcessingPopupDialog dialogFragment) {
        super(2, continuation);
        this.$dialog = dialogFragment;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        ShowFailureToast showFailureToast = new ShowFailureToast(continuation, this.$dialog);
        showFailureToast.$scope = object;
        return showFailureToast;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ShowFailureToast lambda = (ShowFailureToast) create((CoroutineScope) object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        // The escaped literal is the exact text shown. It is not built from any state, so each run
        // shows the same message.
        this.$dialog.showResult("\u5236\u4f5c\u5931\u8d25\u4e86\uff0c\u53ef\u8c03\u6574\u5c3a\u5bf8\u518d\u8bd5\u8bd5\u54e6\uff5e");
        return Unit.INSTANCE;
    }
}
