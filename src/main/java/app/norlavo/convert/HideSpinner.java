/*
 * Coroutine body that hides the loading spinner inside the GIF processing dialog. It looks up the
 * dialog's view, finds the spinner by resource id and makes it invisible. It does nothing when
 * either lookup comes back null.
 */
package app.norlavo.convert;

import android.view.View;

import com.synonex.videoinspector.norlavo.GifProcessingPopupDialog;
import com.synonex.videoinspector.view.spinkit.SpinKitView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class HideSpinner extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GifProcessingPopupDialog $dialog;
    public Object $scope;

    public HideSpinner(Continuation continuation, GifProcessingPopupDialog dialogFragment) {
        super(2, continuation);
        this.$dialog = dialogFragment;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        HideSpinner hideSpinner = new HideSpinner(continuation, this.$dialog);
        hideSpinner.$scope = object;
        return hideSpinner;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        HideSpinner lambda = (HideSpinner) create((CoroutineScope) object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        // The result of invokeSuspend is dropped and Unit is returned, since the body yields
        // nothing else.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        View view = this.$dialog.getView();
        SpinKitView spinner;
        // getView is null when the dialog has no view, for example before it is created or after
        // it is destroyed, so the lookup is skipped.
        if (view != null) {
            spinner = (SpinKitView) view.findViewById(2131297087);
        } else {
            spinner = null;
        }
        if (spinner != null) {
            // 4 is View.INVISIBLE: the spinner stops drawing but keeps its layout space, unlike
            // GONE.
            spinner.setVisibility(4);
        }
        return Unit.INSTANCE;
    }
}
