/*
 * Coroutine body that shows a failure message in the processing dialog. It picks a string resource
 * by the kind of error, looks the text up through the host's producing activity, and passes it to
 * the dialog's showResult. create binds a copy with the same error, dialog and host to a scope,
 * and invoke runs that copy once with Unit. The body never suspends.
 */
package app.gif3;

import com.synonex.videoinspector.norlavo.GifProcessingPopupDialog;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.media.FileUtil;
import kotlin.Unit;
import app.util2.ResultKt;

public final class ShowErrorSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final Throwable error;
    public final GifProcessingPopupDialog dialog;
    public final GifProducerBase host;

    public ShowErrorSuspend(Continuation continuation, Throwable th, GifProcessingPopupDialog gifProcessingPopupDialog, GifProducerBase gifProducerBase) {
        super(2, continuation);
        this.error = th;
        this.dialog = gifProcessingPopupDialog;
        this.host = gifProducerBase;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ShowErrorSuspend showErrorSuspend;
        showErrorSuspend = new ShowErrorSuspend(continuation, this.error, this.dialog, this.host);
        showErrorSuspend.scope = obj;
        return showErrorSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        Object suspendResult;
        unit = Unit.INSTANCE;
        suspendResult = ((ShowErrorSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
        return suspendResult;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String string;
        int messageResId;
        ResultKt.throwOnFailure(obj);
        Throwable th = this.error;
        // An OutOfMemoryError, thrown directly or as the immediate cause, gets one message. Any
        // other error gets a second message when FileUtil.isNoSpaceCause accepts it and a third
        // otherwise. Only the direct cause is checked, so an OutOfMemoryError two levels deep
        // falls to the FileUtil test.
        if (th instanceof OutOfMemoryError) {
            messageResId = 2131820629;
        } else if (!(th.getCause() instanceof OutOfMemoryError)) {
            messageResId = FileUtil.INSTANCE.isNoSpaceCause(th) ? 2131820630 : 2131820632;
        } else {
            messageResId = 2131820629;
        }
        // The text is resolved through the producing activity's resources, so that activity must
        // still be usable when this runs.
        string = this.host.producingActivity.getString(messageResId);
        this.dialog.showResult(string);
        return Unit.INSTANCE;
    }
}
