package app.unveil;

import android.net.Uri;

import app.artwork.ArtworkState;
import app.share.ShareContext;
import com.synonex.videoinspector.artwork.ellavan.product.ProductUnveilActivity;
import com.synonex.videoinspector.gif.MakeFile;

import app.lambdas.b0_2;

public final class GetFileUriJob extends b9.i_2 implements g9.c_2 {
    public final ShareContext holder;

    public GetFileUriJob(ShareContext shareContext, z8.e_2 continuation) {
        super(2, continuation);
        this.holder = shareContext;
    }

    @Override
    public final z8.e_2 create(Object value, z8.e_2 continuation) {
        return new GetFileUriJob(this.holder, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((GetFileUriJob) create((vb.a0_2) p1, (z8.e_2) p2)).invokeSuspend(v8.v_2.a);
    }

    /**
     * Reads ArtworkState when the job runs, so it sees a file already replaced by an earlier save
     * to the gallery.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        u.d_2.Y(result);
        Uri stateUri = ArtworkState.uri;
        MakeFile makeFile = ArtworkState.makeFile;
        return b0_2.v((ProductUnveilActivity) this.holder.activity, makeFile.uri);
    }
}
