/*
 * A Kotlin suspend lambda that detaches a ProgressBar from its parent when run. The create step
 * makes a fresh instance for each launch and records the scope it gets. If the bar has no parent,
 * or the parent is not a ViewGroup, it does nothing. It returns Unit.
 */
package app.clip;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ProgressBar;

import app.util2.ResultKt;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RemoveProgressBarCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create, from the first argument given to that coroutine instance.
     */
    public Object scope;
    public final ProgressBar progressBar;

    public RemoveProgressBarCoroutine(Continuation continuation, ProgressBar progressBar) {
        super(2, continuation);
        this.progressBar = progressBar;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RemoveProgressBarCoroutine thisRef =
            new RemoveProgressBarCoroutine(continuation, this.progressBar);
        thisRef.scope = obj;
        return thisRef;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh instance through create and runs its body right away with Unit as
        // the resume value.
        return ((RemoveProgressBarCoroutine) create((CoroutineScope) obj,
            (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        View view = this.progressBar;
        ViewParent parent = view.getParent();
        // A missing parent or one that is not a ViewGroup leaves the bar where it is, so calling
        // this twice does no harm.
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (viewGroup != null) {
            viewGroup.removeView(view);
        }

        return Unit.INSTANCE;
    }
}
