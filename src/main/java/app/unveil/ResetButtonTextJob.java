/*
 * Coroutine body that returns the product unveil page to its storage-permission prompt. It sets
 * the prompt text on the permission button, shows the button and its guide, and passes the loading
 * view to a helper.
 */
package app.unveil;

import app.logging.LogWriter;
import app.media.Logger;
import app.util2.AppUtils;
import com.synonex.videoinspector.artwork.ellavan.product.ProductUnveilActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util2.ResultKt;

public final class ResetButtonTextJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final ProductUnveilActivity activity;

    public ResetButtonTextJob(ProductUnveilActivity productUnveilActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = productUnveilActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ResetButtonTextJob resetButtonTextJob = new ResetButtonTextJob(this.activity, continuation);
        // The scope is kept on the new instance so invokeSuspend can read it.
        resetButtonTextJob.scope = value;
        return resetButtonTextJob;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ResetButtonTextJob resetButtonTextJob = (ResetButtonTextJob) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        resetButtonTextJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        LogWriter logWriter = Logger.logger;
        AppUtils.logInfo("ProductUnveilPage", "reset button text");
        ProductUnveilActivity productUnveilActivity = this.activity;
        // The prompt tells the user that storage permission is needed to save to the album.
        productUnveilActivity.getBinding$app_commMrktArmeabi_v7aWithadRelease().permissionButton.setText("我们需要存储权限才能保存到相册哦～");
        // 0 is View.VISIBLE; the button and the guide below are made visible together in this
        // step.
        productUnveilActivity.getBinding$app_commMrktArmeabi_v7aWithadRelease().permissionButton.setVisibility(0);
        productUnveilActivity.getBinding$app_commMrktArmeabi_v7aWithadRelease().permissionGuide.setVisibility(0);
        com.bumptech.glide.d_2.A(productUnveilActivity.getBinding$app_commMrktArmeabi_v7aWithadRelease().loadingView);
        return Unit.INSTANCE;
    }
}
