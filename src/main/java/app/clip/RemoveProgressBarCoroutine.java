package app.clip;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ProgressBar;

import util.PaymentState;

import v8.v_2;

import app.lambdas.a0_2;

import z8.e_2;

public final class RemoveProgressBarCoroutine extends b9.i_2 implements g9.c_2 {
    public Object scope;
    public final ProgressBar progressBar;

    public RemoveProgressBarCoroutine(e_2 continuation, ProgressBar progressBar) {
        super(2, continuation);
        this.progressBar = progressBar;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        RemoveProgressBarCoroutine thisRef =
            new RemoveProgressBarCoroutine(continuation, this.progressBar);
        thisRef.scope = obj;
        return thisRef;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoveProgressBarCoroutine) create((a0_2) obj,
            (e_2) obj2)).invokeSuspend(v_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PaymentState.throwOnFailure(obj);
        a0_2 coroutineScope = (a0_2) this.scope;
        View view = this.progressBar;
        ViewParent parent = view.getParent();
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (viewGroup != null) {
            viewGroup.removeView(view);
        }

        return v_2.a;
    }
}
