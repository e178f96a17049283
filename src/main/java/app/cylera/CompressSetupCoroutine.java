/*
 * Coroutine body that shows a loading dialog on the CyleRaActivity. It builds a DialogBuilder for
 * the activity, sets its view options, builds it and stores it as the activity's loading dialog.
 * It never suspends, so one pass runs the whole body.
 */
package app.cylera;

import com.synonex.videoinspector.base.ImmersionActivity;
import com.synonex.videoinspector.compress.CyleRaActivity;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.systembar.DialogBuilder;
import app.systembar.ViewOptions;

import app.util2.ResultKt;

public final class CompressSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final CyleRaActivity activity;

    public CompressSetupCoroutine(CyleRaActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public Continuation create(Object arg, Continuation completion) {
        // Each start gets a fresh copy that holds the scope argument, so one instance is never
        // shared between launches.
        CompressSetupCoroutine cont = new CompressSetupCoroutine(activity, completion);
        cont.scope = arg;
        return cont;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        // Runs the body at once and returns Unit, whatever invokeSuspend returns.
        CompressSetupCoroutine cont = (CompressSetupCoroutine) create(arg1, (Continuation) arg2);
        Unit unit = Unit.INSTANCE;
        cont.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any UI work is done.
        ResultKt.throwOnFailure(result);
        ImmersionActivity owner = activity;
        DialogBuilder builder = new DialogBuilder(owner);
        ViewOptions options = builder.options;
        options.gravity = 0;
        options.backgroundColor = 0;
        options.flagC = true;
        options.flagD = true;
        builder.build();
        owner.setLoadingDialog(builder);
        return Unit.INSTANCE;
    }
}
