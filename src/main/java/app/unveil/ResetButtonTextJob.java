package app.unveil;

import app.logging.LogWriter;
import app.media.Logger;
import app.util2.LogUtils;
import com.synonex.videoinspector.artwork.ellavan.product.ProductUnveilActivity;

/**
 * Coroutine step that brings back the permission prompt: it shows the permission button and guide
 * again and passes the loading view to a helper.
 */
public final class ResetButtonTextJob extends b9.i_2 implements g9.c_2 {
    public Object scope;
    public final ProductUnveilActivity activity;

    public ResetButtonTextJob(ProductUnveilActivity productUnveilActivity, z8.e_2 continuation) {
        super(2, continuation);
        this.activity = productUnveilActivity;
    }

    @Override
    public final z8.e_2 create(Object value, z8.e_2 continuation) {
        ResetButtonTextJob resetButtonTextJob = new ResetButtonTextJob(this.activity, continuation);
        resetButtonTextJob.scope = value;
        return resetButtonTextJob;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call builds a fresh job bound to the given scope and runs it once; the body's
        // result is dropped and Unit is always returned.
        ResetButtonTextJob resetButtonTextJob = (ResetButtonTextJob) create((vb.a0_2) p1, (z8.e_2) p2);
        v8.v_2 unit = v8.v_2.a;
        resetButtonTextJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        u.d_2.Y(result);
        vb.a0_2 coroutineScope = (vb.a0_2) this.scope;
        LogWriter logWriter = Logger.logger;
        LogUtils.logInfo("ProductUnveilPage", "reset button text");
        ProductUnveilActivity productUnveilActivity = this.activity;
        productUnveilActivity.getBinding().permissionButton.setText("我们需要存储权限才能保存到相册哦～");
        // 0 is View.VISIBLE, so the button and the guide both become visible again.
        productUnveilActivity.getBinding().permissionButton.setVisibility(0);
        productUnveilActivity.getBinding().permissionGuide.setVisibility(0);
        com.bumptech.glide.d_2.A(productUnveilActivity.getBinding().loadingView);
        return v8.v_2.a;
    }
}
