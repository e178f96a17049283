/*
 * Coroutine body that applies one AspectRatio to a QuateToActivity's pictures. It first stores the
 * ratio's size as the activity's preview size. It then seeds MessagePool with the activity
 * counters, that size and the ratio's smallest recorded dimension, and runs the pipeline over
 * pictures2 while reporting into the given progress dialog. Afterwards it launches a
 * SizeLabelUpdater on the main dispatcher in the lifecycle scope of the pick controller's
 * activity.
 */
package app.aspect2;

import android.util.Size;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.dialog.LoadingDialogConfigurer;

import app.quateto.pick.SizeLabelUpdater;

import app.pipeline.MessagePool;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.synonex.videoinspector.quateto.QuateToActivity;

import java.util.ArrayList;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import app.lambdas.CoroutineLauncher;
import app.lambdas.Dispatchers;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import app.util2.ResultKt;

public final class ApplyAspectRatioJob extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The CoroutineScope passed to create; invokeSuspend casts it back and hands it to the
     * pipeline.
     */
    public Object scope;

    public final QuateToActivity activity;
    public final LoadingDialogConfigurer progressDialog;
    public final AspectRatio aspect;

    public ApplyAspectRatioJob(QuateToActivity quateToActivity, LoadingDialogConfigurer loadingDialogConfigurer, AspectRatio aspectRatio, Continuation continuation) {
        super(2, continuation);
        this.activity = quateToActivity;
        this.progressDialog = loadingDialogConfigurer;
        this.aspect = aspectRatio;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ApplyAspectRatioJob applyAspectRatioJob = new ApplyAspectRatioJob(this.activity, this.progressDialog, this.aspect, continuation);
        applyAspectRatioJob.scope = obj;
        return applyAspectRatioJob;
    }

    /**
     * Builds a fresh copy bound to the given scope and runs its body straight away; the body's
     * return value is dropped and Unit is returned.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ApplyAspectRatioJob applyAspectRatioJob = (ApplyAspectRatioJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        applyAspectRatioJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;

        QuateToActivity quateToActivity = this.activity;
        // previewSize must be set first, because it is read back as the size passed to initPool.
        quateToActivity.previewSize = aspect.size;
        // If updateMinDimension was never called on this ratio, min is still Integer.MAX_VALUE by
        // Integer.MAX_VALUE, and those values reach initPool.
        int width = aspect.min.getWidth();
        int height = aspect.min.getHeight();
        Size size = quateToActivity.previewSize;
        MessagePool.initPool(quateToActivity.counters, size, width, height);

        LoadingDialogConfigurer loadingDialogConfigurer = progressDialog;
        ArrayList arrayList = quateToActivity.pictures2;
        MessagePool.runPipeline(coroutineScope, quateToActivity, loadingDialogConfigurer, arrayList);

        QuateToActivity quateToActivity2 = quateToActivity.getPickController().activity;
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(quateToActivity2);
        CoroutineDispatcher defaultDispatcher = Dispatchers.DEFAULT;
        CoroutineLauncher.launch(lifecycleScope, MainDispatcherLoader.dispatcher, new SizeLabelUpdater(null, quateToActivity2), 2);

        return Unit.INSTANCE;
    }
}
