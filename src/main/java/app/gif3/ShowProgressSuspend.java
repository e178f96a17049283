/*
 * Coroutine body that reports encoding progress. It pushes the same progress and total first to
 * the processing dialog and then to the notifier. create copies the four captured values into an
 * instance bound to a scope, and invoke builds that instance and runs it at once with Unit. The
 * body never suspends, so each instance carries one fixed progress snapshot.
 */
package app.gif3;

import com.synonex.videoinspector.norlavo.GifProcessingPopupDialog;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.notify.ProducingNotifier;
import kotlin.Unit;
import app.util2.ResultKt;

public final class ShowProgressSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final GifProcessingPopupDialog dialog;
    public final int progress;
    public final int total;
    public final ProducingNotifier callback;

    public ShowProgressSuspend(Continuation continuation, GifProcessingPopupDialog gifProcessingPopupDialog, int progress, int total, ProducingNotifier producingNotifier) {
        super(2, continuation);
        this.dialog = gifProcessingPopupDialog;
        this.progress = progress;
        this.total = total;
        this.callback = producingNotifier;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ShowProgressSuspend showProgressSuspend;
        showProgressSuspend = new ShowProgressSuspend(continuation, this.dialog, this.progress, this.total, this.callback);
        showProgressSuspend.scope = obj;
        return showProgressSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        Object suspendResult;
        unit = Unit.INSTANCE;
        suspendResult = ((ShowProgressSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
        return suspendResult;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failure result, this rethrows it before either
        // display changes.
        ResultKt.throwOnFailure(obj);
        // Both displays receive the same pair, so the dialog and the notifier show matching
        // values, for example 3 of 10.
        this.dialog.updateProgress(this.progress, this.total);
        this.callback.updateProgress(this.progress, this.total);
        return Unit.INSTANCE;
    }
}
