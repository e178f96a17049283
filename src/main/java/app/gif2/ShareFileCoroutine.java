package app.gif2;

import com.synonex.videoinspector.gif.GifResultActivity;
import com.synonex.videoinspector.gif.MakeFile;
import l0.ActivityHolderRef;

public final class ShareFileCoroutine extends b9.i_2 implements g9.c_2 {
    public final MakeFile file;

    public final ActivityHolderRef holder;

    public ShareFileCoroutine(MakeFile makeFile, ActivityHolderRef activityHolderRef, z8.e_2 continuation) {
        super(2, continuation);
        this.file = makeFile;
        this.holder = activityHolderRef;
    }

    @Override
    public final z8.e_2 create(Object value, z8.e_2 continuation) {
        return new ShareFileCoroutine(this.file, this.holder, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ShareFileCoroutine) create((vb.a0_2) scope, (z8.e_2) completion)).invokeSuspend(v8.v_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        u.d_2.Y(result);
        // holder.activity must be a GifResultActivity, or the cast throws. The file's uri is
        // passed through unchanged.
        return vb.b0_2.v((GifResultActivity) this.holder.activity,
                this.file.uri);
    }
}
