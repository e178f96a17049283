/*
 * Coroutine body that loads one media thumbnail through ThumbnailLoader and, when the load
 * succeeds, stores the bitmap in the loader's memory cache under its key. create copies the
 * captured arguments into a fresh instance for each start, and invoke runs that copy at once with
 * Unit.
 */
package app.media;

import android.graphics.Bitmap;
import android.net.Uri;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util2.ResultKt;

public final class ThumbnailLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ThumbnailLoader loader;

    public final Uri uri;

    public final long key;

    public final boolean isVideo;

    public ThumbnailLoadTask(ThumbnailLoader loader, Uri uri, long key, boolean isVideo, Continuation continuation) {
        super(2, continuation);
        this.loader = loader;
        this.uri = uri;
        this.key = key;
        this.isVideo = isVideo;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ThumbnailLoadTask(this.loader, this.uri, this.key, this.isVideo, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ThumbnailLoadTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows straight away if the coroutine was resumed with a failure, before any thumbnail
        // work.
        ResultKt.throwOnFailure(obj);
        ThumbnailLoader loader = this.loader;
        Uri uri = this.uri;
        long key = this.key;
        Bitmap loadThumbnail = loader.loadThumbnail(uri, key, this.isVideo);
        // A null bitmap is returned uncached, so a later request for the same key queries the
        // media store again.
        if (loadThumbnail != null) {
            Long l = new Long(key);
            loader.cache.getMemory().put(l, loadThumbnail);
        }
        return loadThumbnail;
    }
}
