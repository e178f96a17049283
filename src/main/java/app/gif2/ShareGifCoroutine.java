package app.gif2;

import com.synonex.videoinspector.gif.GifResultActivity;
import com.synonex.videoinspector.gif.MakeFile;

public final class ShareGifCoroutine extends b9.i_2 implements g9.c_2 {
    public final MakeFile file;

    public final GifResultActivity activity;

    public ShareGifCoroutine(GifResultActivity gifResultActivity, MakeFile makeFile, z8.e_2 continuation) {
        super(2, continuation);
        this.file = makeFile;
        this.activity = gifResultActivity;
    }

    @Override
    public final z8.e_2 create(Object value, z8.e_2 continuation) {
        // The value argument is ignored; each new instance carries only the captured activity and
        // file.
        return new ShareGifCoroutine(this.activity, this.file, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh instance through create and runs its body at once.
        return ((ShareGifCoroutine) create((vb.a0_2) scope, (z8.e_2) completion)).invokeSuspend(v8.v_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        u.d_2.Y(result);
        // The coroutine's result is the file path resolved in the activity's context.
        return this.file.resolvePath(this.activity);
    }
}
