package app.browser;

import android.net.Uri;

import com.synonex.videoinspector.contentbrowser.ImagePreviewDialogFragment;

import app.base.UnitValue;
import app.continuation.Resumable;
import app.coroutine.SuspendBlock;
import app.func.PairFunction;
import app.util2.AppUtils;

/**
 * A suspend block that logs the preview source and loads the image for uri; arity 2 matches the
 * PairFunction invoke.
 */
public final class PreviewImageLoadContinuation extends SuspendBlock implements PairFunction {
    public final ImagePreviewDialogFragment fragment;
    public final Uri uri;

    public PreviewImageLoadContinuation(ImagePreviewDialogFragment imagePreviewDialogFragment, Uri uri, Resumable continuation) {
        super(2, continuation);
        this.fragment = imagePreviewDialogFragment;
        this.uri = uri;
    }

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        return new PreviewImageLoadContinuation(this.fragment, this.uri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the fresh instance rather than this one, with the unit value as the initial result.
        return ((PreviewImageLoadContinuation) create(obj, (Resumable) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ImagePreviewDialogFragment fragment = this.fragment;
        String stringBuilder = new StringBuilder().append("preview image:").append(fragment.imageSource).
                toString();
        AppUtils.logInfo("ImagePreviewFragt", stringBuilder);
        return com.bumptech.glide.c_2.s(fragment.requireActivity(), this.uri);
    }
}
