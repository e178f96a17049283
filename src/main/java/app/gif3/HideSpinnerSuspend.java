/*
 * Coroutine body that hides the spinner inside the processing dialog. create makes a fresh
 * instance bound to the given scope that shares the same dialog, and invoke creates that instance
 * and runs its body at once with Unit. The body never suspends, so each run finishes in one step
 * and returns Unit.
 */
package app.gif3;

import android.view.View;

import com.synonex.videoinspector.norlavo.GifProcessingPopupDialog;
import com.synonex.videoinspector.view.spinkit.SpinKitView;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import app.util2.ResultKt;

public final class HideSpinnerSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final GifProcessingPopupDialog dialog;

    public HideSpinnerSuspend(Continuation continuation, GifProcessingPopupDialog gifProcessingPopupDialog) {
        super(2, continuation);
        this.dialog = gifProcessingPopupDialog;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        HideSpinnerSuspend hideSpinnerSuspend;
        hideSpinnerSuspend = new HideSpinnerSuspend(continuation, this.dialog);
        hideSpinnerSuspend.scope = obj;
        return hideSpinnerSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        Object suspendResult;
        unit = Unit.INSTANCE;
        suspendResult = ((HideSpinnerSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
        return suspendResult;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failure result, this rethrows it before any view is
        // touched.
        ResultKt.throwOnFailure(obj);
        View view = this.dialog.getView();
        SpinKitView spinKitView;
        // getView may return null, and the spinner may be absent from the view; either case skips
        // hiding without error.
        if (view != null) {
            spinKitView = (SpinKitView) view.findViewById(2131297087);
        } else {
            spinKitView = null;
        }
        if (spinKitView != null) {
            // 4 is View.INVISIBLE, so the spinner stops showing but keeps its layout space, unlike
            // GONE.
            spinKitView.setVisibility(4);
        }
        return Unit.INSTANCE;
    }
}
