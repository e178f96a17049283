/*
 * Resumption frame for ArtworkPlayView.updatePlaySpeed, keeping the owning view and the last
 * resume value, with fields for a play view and a progress value.
 */
package app.artwork;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.synonex.videoinspector.artwork.ArtworkPlayView;

import kotlin.coroutines.Continuation;

public final class PlaySpeedContinuation extends ContinuationImpl {
    public final ArtworkPlayView owner;
    public Object result;
    public ArtworkPlayView playView;
    public float progress;
    public int label;
    public PlaySpeedContinuation(
            ArtworkPlayView $this,
            Continuation continuation
    ) {
        super(continuation);
        this.owner = $this;
    }


    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters updatePlaySpeed with 0.0F and this frame, after label's sign bit has been set
        // to mark the resume.
        return this.owner.updatePlaySpeed(0.0F, this);
    }
}
