/*
 * Resumption frame for the static PlayView.applyPlaySpeed, holding the owning view, the last
 * resume value and a play view field.
 */
package app.artwork;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.synonex.videoinspector.artwork.PlayView;

import kotlin.coroutines.Continuation;

public final class ProgressContinuation extends ContinuationImpl {
    public final PlayView owner;
    public Object result;
    public PlayView playView;
    public int label;
    public ProgressContinuation(
            PlayView $this,
            Continuation continuation
    ) {
        super(continuation);
        this.owner = $this;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // The owner goes in as an explicit argument because applyPlaySpeed is static, and this
        // frame is passed so the call resumes through it.
        return PlayView.applyPlaySpeed(owner, 0.0F, this);
    }
}
