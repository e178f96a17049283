package app.aspect2;

import app.coroutine.i_2;

import com.synonex.videoinspector.quateto.QuateToActivity;

import v8.v_2;

import app.lambdas.a0_2;

public final class QuateToInitJob extends i_2 implements g9.c_2 {

    public final QuateToActivity activity;

    public Object scope;

    public QuateToInitJob(z8.e_2 continuation, QuateToActivity quateToActivity) {
        super(2, continuation);
        this.activity = quateToActivity;
    }

    @Override
    public final z8.e_2 create(Object obj, z8.e_2 continuation) {
        QuateToInitJob quateToInitJob = new QuateToInitJob(continuation, this.activity);
        // scope is stored as the coroutine setup requires, but invokeSuspend never reads it.
        quateToInitJob.scope = obj;
        return quateToInitJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh job and runs its body immediately. The only work is
        // playerHelper.prepare(), on whichever thread runs the coroutine.
        QuateToInitJob quateToInitJob = (QuateToInitJob) create((a0_2) obj, (z8.e_2) obj2);
        v_2 unit = v_2.a;
        quateToInitJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        u.d_2.Y(obj);
        this.activity.playerHelper.prepare();
        return v_2.a;
    }
}
