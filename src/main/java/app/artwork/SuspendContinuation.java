/*
 * A Kotlin coroutine continuation for PreviewFrameCollector.seekWheelMissingFrames; on resume,
 * invokeSuspend stores the result and calls the suspend function again with this same object.
 */
package app.artwork;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PreviewFrameCollector owner;
    public float value;

    public SuspendContinuation(PreviewFrameCollector previewFrameCollector, Continuation continuation) {
        super(continuation);
        this.owner = previewFrameCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks this object as being resumed rather than passed in new.
        this.label |= Integer.MIN_VALUE;
        return this.owner.seekWheelMissingFrames(0.0f, this);
    }
}
