/*
 * Saved state of a suspended FileUtil.deleteViaIntentSender call: each resume stores the result,
 * sets the sign bit of label and calls that method again with null arguments and this frame.
 */
package app.media;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FileUtil owner;

    public StepContinuation(FileUtil fileUtil, Continuation continuation) {
        super(continuation);
        this.owner = fileUtil;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.deleteViaIntentSender(null, null, this);
    }
}
