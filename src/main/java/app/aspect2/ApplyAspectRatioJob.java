package app.aspect2;

import android.util.Size;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.dialog.LoadingDialogConfigurer;

import app.quateto.pick.SizeLabelUpdater;

import app.pipeline.MessagePool;

import app.coroutine.i_2;

import com.synonex.videoinspector.quateto.QuateToActivity;

import java.util.ArrayList;

import v8.v_2;

import app.lambdas.a0_2;
import app.lambdas.b0_2;
import app.lambdas.j0_2;

public final class ApplyAspectRatioJob extends i_2 implements g9.c_2 {

    public Object scope;

    public final QuateToActivity activity;
    public final LoadingDialogConfigurer progressDialog;
    public final AspectRatio aspect;

    /**
     * The fixed 2 passed to super matches invoke taking two arguments, a scope and a continuation.
     */
    public ApplyAspectRatioJob(QuateToActivity quateToActivity, LoadingDialogConfigurer loadingDialogConfigurer, AspectRatio aspectRatio, z8.e_2 continuation) {
        super(2, continuation);
        this.activity = quateToActivity;
        this.progressDialog = loadingDialogConfigurer;
        this.aspect = aspectRatio;
    }

    @Override
    public final z8.e_2 create(Object obj, z8.e_2 continuation) {
        ApplyAspectRatioJob applyAspectRatioJob = new ApplyAspectRatioJob(this.activity, this.progressDialog, this.aspect, continuation);
        // The scope passed in is kept so invokeSuspend can pass it to runPipeline.
        applyAspectRatioJob.scope = obj;
        return applyAspectRatioJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh job and runs its body at once with unit. Its result is ignored and unit
        // is returned.
        ApplyAspectRatioJob applyAspectRatioJob = (ApplyAspectRatioJob) create((a0_2) obj, (z8.e_2) obj2);
        v_2 unit = v_2.a;
        applyAspectRatioJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        u.d_2.Y(obj);
        a0_2 coroutineScope = (a0_2) this.scope;

        QuateToActivity quateToActivity = this.activity;
        // previewSize must be set before it is read back for initPool.
        quateToActivity.previewSize = aspect.size;
        int width = aspect.min.getWidth();
        int height = aspect.min.getHeight();
        Size size = quateToActivity.previewSize;
        // The pool is sized from the smallest dimension recorded for the chosen aspect.
        MessagePool.initPool(quateToActivity.counters, size, width, height);

        LoadingDialogConfigurer loadingDialogConfigurer = progressDialog;
        ArrayList arrayList = quateToActivity.pictures2;
        MessagePool.runPipeline(coroutineScope, quateToActivity, loadingDialogConfigurer, arrayList);

        QuateToActivity quateToActivity2 = quateToActivity.pickController.activity;
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(quateToActivity2);
        bc.d_2 defaultDispatcher = j0_2.a;
        // The size label is refreshed on the pick controller's activity scope after the pipeline
        // call returns.
        b0_2.H(lifecycleScope, ac.q_2.a, new SizeLabelUpdater(null, quateToActivity2), 2);

        return v_2.a;
    }
}
