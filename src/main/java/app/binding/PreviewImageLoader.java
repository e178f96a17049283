/*
 * Coroutine body that takes a preview request as a Triple and logs its third element. It returns
 * whatever c_2.s produces for the Activity in the first element and the Uri in the third. The
 * second element is never read.
 */
package app.binding;

import android.app.Activity;
import android.net.Uri;

import kotlin.coroutines.Continuation;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util2.AppUtils;
import app.util2.ResultKt;

public final class PreviewImageLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Triple request;

    public PreviewImageLoader(Triple req, Continuation cont) {
        super(2, cont);
        request = req;
    }

    /**
     * The scope argument is ignored, and the new instance reuses the same request Triple.
     */
    @Override
    public final Continuation create(Object consumed, Continuation cont) {
        return new PreviewImageLoader(request, cont);
    }

    @Override
    public final Object invoke(Object consumed, Object producer) {
        PreviewImageLoader loader = (PreviewImageLoader) create((CoroutineScope) consumed, (Continuation) producer);
        return loader.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Triple previewConfig = request;
        String logMessage = "imageUri = " + previewConfig.getThird();
        AppUtils.logInfo("PreviewImgFrgmt", logMessage);
        // The third element must be a Uri and the first an Activity. Otherwise the casts throw
        // ClassCastException.
        Object value = previewConfig.getThird();
        Uri imageUri = (Uri) value;
        Activity activityRef = (Activity) previewConfig.getFirst();
        // The loaded value is returned as-is, with no cast or check, so callers decide what type
        // to expect.
        Object loaded = com.bumptech.glide.c_2.s(activityRef, imageUri);
        return loaded;
    }
}
