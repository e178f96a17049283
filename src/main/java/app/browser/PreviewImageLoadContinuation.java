/*
 * The coroutine body for showing an image preview. When run, it logs the fragment's imageSource
 * and returns the result of com.bumptech.glide.c_2.s for the fragment's activity and the uri.
 * create copies the fragment and uri into a fresh instance for each launch, and invoke builds that
 * instance and runs invokeSuspend with Unit.
 */
package app.browser;

import android.net.Uri;

import com.synonex.videoinspector.contentbrowser.ImagePreviewDialogFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.util2.AppUtils;

public final class PreviewImageLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImagePreviewDialogFragment fragment;
    public final Uri uri;

    public PreviewImageLoadContinuation(ImagePreviewDialogFragment imagePreviewDialogFragment, Uri uri, Continuation continuation) {
        // Arity 2 matches the Function2 shape: one argument plus the continuation.
        super(2, continuation);
        this.fragment = imagePreviewDialogFragment;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PreviewImageLoadContinuation(this.fragment, this.uri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invokeSuspend ignores its argument, so the first parameter passed to invoke has no
        // effect.
        return ((PreviewImageLoadContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ImagePreviewDialogFragment fragment = this.fragment;
        String stringBuilder = new StringBuilder().append("preview image:").append(fragment.imageSource).
                toString();
        AppUtils.logInfo("ImagePreviewFragt", stringBuilder);
        // requireActivity throws IllegalStateException if the fragment is no longer attached to an
        // activity.
        return com.bumptech.glide.c_2.s(fragment.requireActivity(), this.uri);
    }
}
