package app.solbevel;

import app.browser.ActionRunnable;

import com.synonex.videoinspector.gif.GifPresentView;
import com.synonex.videoinspector.gif.PickFile;
import com.synonex.videoinspector.reverse.GifPresentViewForReverse;
import com.synonex.videoinspector.reverse.SolbeVelActivity;

import app.pelsalor.ActivityPickCallback;

import gif.parse.GifDescriptor;

/**
 * Suspend block that shows a picked GIF in the reverse activity's preview view.
 */
public final class ReversePresentCoroutine extends b9.i_2 implements g9.c_2 {
    public Object scope;

    public ReversePresentCoroutine(z8.e_2 continuation, SolbeVelActivity gridcpy, GifDescriptor result, ActivityPickCallback container, PickFile file) {
        super(2, continuation);
        this.activity = gridcpy;
        this.pickResult = result;
        this.container = container;
        this.file = file;
    }

    @Override
    public final z8.e_2 create(Object obj, z8.e_2 continuation) {
        ReversePresentCoroutine coroutine = new ReversePresentCoroutine(continuation, this.activity, this.pickResult, this.container, this.file);
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to vb.a0_2 and becomes the scope of the new instance.
        return ((ReversePresentCoroutine) create((vb.a0_2) obj, (z8.e_2) obj2)).invokeSuspend(v8.v_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        u.d_2.Y(result);
        SolbeVelActivity gifreverseactivitycpy = this.activity;
        GifPresentViewForReverse presentview = gifreverseactivitycpy.getBinding().gif;
        ActivityPickCallback callback = this.container;
        // The callback's activity is cast to SolbeVelActivity. A callback owned by any other
        // activity type throws ClassCastException here.
        GifPresentView.loadAndShow(presentview, this.pickResult, gifreverseactivitycpy.getLifecycle(), this.activity.getBinding().controlBar, new ActionRunnable(presentview, this.activity, this.file, callback, 2), (SolbeVelActivity) callback.activity);
        return v8.v_2.a;
    }

    public final SolbeVelActivity activity;
    public final GifDescriptor pickResult;
    public final ActivityPickCallback container;
    public final PickFile file;
}
