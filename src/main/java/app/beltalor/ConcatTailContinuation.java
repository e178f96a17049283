/*
 * Continuation object for TransparencyCanvas.drawFrame: on resume it keeps the delivered result
 * and calls drawFrame again with itself and null/false arguments. currentOwner, item and flag are
 * not written here and are left to drawFrame.
 */
package app.beltalor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConcatTailContinuation extends ContinuationImpl {
    public TransparencyCanvas currentOwner;
    public FrameItem item;
    public final TransparencyCanvas owner;
    public boolean flag;
    public Object result;
    public int state;

    public ConcatTailContinuation(TransparencyCanvas tc, Continuation cont) {
        super(cont);
        this.owner = tc;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark as resumed and re-enter the suspending call
        this.state |= Integer.MIN_VALUE;
        return this.owner.drawFrame(null, false, this);
    }
}
