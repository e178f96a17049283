package app.artwork;

import app.coroutine.BaseContinuation;
import app.coroutine.SuspendableContinuation;

public final class SuspendContinuation extends SuspendableContinuation {
    public Object result;
    public int label;
    public final PreviewFrameCollector owner;
    public float value;

    public SuspendContinuation(PreviewFrameCollector previewFrameCollector, BaseContinuation continuation) {
        super(continuation);
        this.owner = previewFrameCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The result is stored and the sign bit of label is set before seekWheelMissingFrames is
        // re-entered with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.seekWheelMissingFrames(0.0f, this);
    }
}
