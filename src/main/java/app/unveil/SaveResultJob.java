package app.unveil;

import app.artwork.ArtworkState;
import com.synonex.videoinspector.artwork.ellavan.product.ProductUnveilActivity;

public final class SaveResultJob extends b9.i_2 implements g9.c_2 {
    public final ProductUnveilActivity activity;

    public SaveResultJob(ProductUnveilActivity productUnveilActivity, z8.e_2 continuation) {
        super(2, continuation);
        this.activity = productUnveilActivity;
    }

    @Override
    public final z8.e_2 create(Object value, z8.e_2 continuation) {
        return new SaveResultJob(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SaveResultJob) create((vb.a0_2) p1, (z8.e_2) p2)).invokeSuspend(v8.v_2.a);
    }

    /**
     * Returns whatever resolvePath gives for the file in ArtworkState at run time, not at
     * creation.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        u.d_2.Y(result);
        return ArtworkState.makeFile.resolvePath(this.activity);
    }
}
