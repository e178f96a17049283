package app.cylera;

import com.synonex.videoinspector.base.ImmersionActivity;
import com.synonex.videoinspector.compress.CyleRaActivity;

import continuation.TaskContinuation;

import functions.Callable2;

import kt.UnitValue;

import reflection.PropertyRef;

import suspending.SuspendBlock;

import app.systembar.DialogBuilder;
import app.systembar.ViewOptions;

import util.ResultUtil;

/**
 * Suspend block that builds the loading dialog and stores it on the activity.
 */
public final class CompressSetupCoroutine extends SuspendBlock implements Callable2 {
    public Object scope;
    public final CyleRaActivity activity;

    public CompressSetupCoroutine(CyleRaActivity activity, TaskContinuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public TaskContinuation create(Object arg, TaskContinuation completion) {
        CompressSetupCoroutine cont = new CompressSetupCoroutine(activity, completion);
        cont.scope = arg;
        return cont;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        // Each invoke makes a new instance through create, so runs never share scope.
        CompressSetupCoroutine cont = (CompressSetupCoroutine) create(arg1, (TaskContinuation) arg2);
        UnitValue unit = UnitValue.instance;
        cont.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume value throws here, before any UI is built.
        ResultUtil.throwOnFailure(result);
        PropertyRef[] properties = CyleRaActivity.PROPERTIES;
        ImmersionActivity owner = activity;
        DialogBuilder builder = new DialogBuilder(owner);
        ViewOptions options = builder.options;
        options.gravity = 0;
        options.backgroundColor = 0;
        options.flagC = true;
        options.flagD = true;
        // build() runs before the assignment, so loadingDialog is set only to a builder that is
        // already built.
        builder.build();
        owner.loadingDialog = builder;
        return UnitValue.instance;
    }
}
