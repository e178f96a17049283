package app.brirenex;

import app.dialog.LoadingDialogConfigurer;

import app.coroutine.i_2;

import com.synonex.videoinspector.quateto.QuateToActivity;

import g9.c_2;

import java.util.ArrayList;

import l1.o_2;

import processing.MessagePool;

import v8.v_2;

import app.lambdas.a0_2;

import z8.e_2;

/**
 * The body applies the dialog settings to the activity's pictures, then clears through the Glide
 * instance. It never suspends.
 */
public final class ClearCacheCoroutine extends i_2 implements c_2 {
    public Object L$0;
    public final QuateToUiHelper uiHelper;
    public final LoadingDialogConfigurer pictures;


    public ClearCacheCoroutine(QuateToUiHelper uiHelper, LoadingDialogConfigurer pictures, e_2 continuation) {
        super(2, continuation);
        this.uiHelper = uiHelper;
        this.pictures = pictures;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        ClearCacheCoroutine clearCacheCoroutine = new ClearCacheCoroutine(this.uiHelper, this.pictures, continuation);
        // The scope passed in is kept in L$0 and read back as the coroutine scope in
        // invokeSuspend.
        clearCacheCoroutine.L$0 = obj;

        return clearCacheCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke runs the whole body at once and always returns the unit value.
        ClearCacheCoroutine clearCacheCoroutine = (ClearCacheCoroutine) create((a0_2) obj, (e_2) obj2);
        v_2 unit = v_2.a;
        clearCacheCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        u.d_2.Y(obj);

        a0_2 coroutineScope = (a0_2) this.L$0;
        QuateToUiHelper uiHelper = this.uiHelper;
        QuateToActivity activity = uiHelper.activity;
        ArrayList arrayList = activity.pictures2;
        MessagePool.applyToPictures(coroutineScope, activity, this.pictures, arrayList);

        com.bumptech.glide.b glide = com.bumptech.glide.b.b(uiHelper.activity);

        // The thread check comes after the pictures have been processed. If it throws, that work
        // is already done and only the clear is skipped.
        if (o_2.j() == false) {
            throw new IllegalArgumentException("You must call this method on a background thread");
        }

        glide.a.f.b().clear();

        return v_2.a;
    }
}
