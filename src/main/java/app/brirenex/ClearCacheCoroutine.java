/*
 * Runs as a coroutine body with a CoroutineScope receiver. It passes the activity's picture list
 * and the dialog configurer to MessagePool.runPipeline, then clears Glide's disk cache. create
 * copies the captured helper and configurer into a fresh instance and stores the scope in L$0.
 * invoke builds that instance and runs invokeSuspend once, and invokeSuspend reads the scope back
 * from L$0. The body has to run off the main thread, because the cache clear step throws there.
 */
package app.brirenex;

import app.dialog.LoadingDialogConfigurer;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.synonex.videoinspector.quateto.QuateToActivity;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import com.bumptech.glide.util.Util;

import app.pipeline.MessagePool;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import app.util2.ResultKt;
import com.bumptech.glide.Glide;

public final class ClearCacheCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final QuateToUiHelper uiHelper;
    public final LoadingDialogConfigurer pictures;


    public ClearCacheCoroutine(QuateToUiHelper uiHelper, LoadingDialogConfigurer pictures, Continuation continuation) {
        super(2, continuation);
        this.uiHelper = uiHelper;
        this.pictures = pictures;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ClearCacheCoroutine clearCacheCoroutine = new ClearCacheCoroutine(this.uiHelper, this.pictures, continuation);
        // L$0 carries the scope from create to invokeSuspend, which casts it back to
        // CoroutineScope.
        clearCacheCoroutine.L$0 = obj;

        return clearCacheCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClearCacheCoroutine clearCacheCoroutine = (ClearCacheCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        clearCacheCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);

        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        QuateToUiHelper uiHelper = this.uiHelper;
        QuateToActivity activity = uiHelper.activity;
        ArrayList arrayList = activity.pictures2;
        // The pipeline call comes first, so the disk cache is cleared only after runPipeline has
        // returned.
        MessagePool.runPipeline(coroutineScope, activity, this.pictures, arrayList);

        Glide glide = Glide.get(uiHelper.activity);

        // On the main thread this throws IllegalArgumentException before clearDiskCache is
        // reached, so the code that launches this coroutine must use a background dispatcher.
        if (Util.isOnBackgroundThread() == false) {
            throw new IllegalArgumentException("You must call this method on a background thread");
        }

        glide.clearDiskCache();

        return Unit.INSTANCE;
    }
}
