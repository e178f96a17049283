/*
 * Holds the saved state of a suspended FramePlayView.playSequence call. When resumed,
 * invokeSuspend stores the incoming value in result, sets the sign bit of label, and calls
 * playSequence again with this object so it continues from that state.
 */
package app.animation;

import com.synonex.videoinspector.video.FramePlayView;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FramePlayContinuation extends ContinuationImpl {
    public FramePlayView savedView;
    public int savedIndex;
    public Object result;
    public int label;
    public final FramePlayView view;

    public FramePlayContinuation(FramePlayView framePlayView, Continuation<Object> continuation) {
        super(continuation);
        this.view = framePlayView;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FramePlayView.playSequence(this.view, null, this);
    }
}
