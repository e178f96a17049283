/*
 * Suspension state for ThumbnailLoader2.preparePlaceholder. Its fields keep the locals that must
 * survive a suspend point, label records where to resume, and invokeSuspend re-enters that method
 * with this object as its continuation.
 */
package app.media;

import android.widget.ImageView;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class ThumbnailLoaderContinuation extends ContinuationImpl {

    public ImageView imageView;

    public int label;
    
    public ThumbnailLoader2 loader;

    public final ThumbnailLoader2 target;

    public Object result;

    public Mutex mutex;

    public ThumbnailLoaderContinuation(ThumbnailLoader2 thumbnailLoader2, Continuation continuation) {
        super(continuation);
        this.target = thumbnailLoader2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the label so the suspended call resumes instead of restarting
        this.label |= Integer.MIN_VALUE;
        return this.target.preparePlaceholder(null, this);
    }
}
