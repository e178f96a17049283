package app.unveil;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.artwork.ArtworkState;
import app.media.FolderUtil;
import com.synonex.videoinspector.artwork.ellavan.product.ProductUnveilActivity;

import app.lambdas.b0_2;
import app.lambdas.j0_2;

public final class LoadFileSizeJob extends b9.i_2 implements g9.c_2 {
    public Object scope;
    public final ProductUnveilActivity activity;

    public LoadFileSizeJob(ProductUnveilActivity productUnveilActivity, z8.e_2 continuation) {
        super(2, continuation);
        this.activity = productUnveilActivity;
    }

    @Override
    public final z8.e_2 create(Object value, z8.e_2 continuation) {
        LoadFileSizeJob loadFileSizeJob = new LoadFileSizeJob(this.activity, continuation);
        loadFileSizeJob.scope = value;
        return loadFileSizeJob;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        LoadFileSizeJob loadFileSizeJob = (LoadFileSizeJob) create((vb.a0_2) p1, (z8.e_2) p2);
        v8.v_2 unit = v8.v_2.a;
        loadFileSizeJob.invokeSuspend(unit);
        return unit;
    }

    /**
     * Measures the whole cache folder and hands the formatted size to CleanCacheTextUpdater in the
     * activity's lifecycle scope.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        u.d_2.Y(result);
        vb.a0_2 coroutineScope = (vb.a0_2) this.scope;
        String sizeText = u.d_2.H(0, FolderUtil.sizeOf(ArtworkState.cacheFolder));
        ProductUnveilActivity productUnveilActivity = this.activity;
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(productUnveilActivity);
        bc.d_2 dispatcher = j0_2.a;
        b0_2.H(lifecycleScope, ac.q_2.a, new CleanCacheTextUpdater(null, productUnveilActivity, sizeText), 2);
        return v8.v_2.a;
    }
}
