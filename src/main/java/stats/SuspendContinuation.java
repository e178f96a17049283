/*
 * A continuation for the suspending StatsOwner.resume. Its fields carry the result, state and
 * saved values across suspensions, and invokeSuspend calls resume again with this object.
 */
package stats;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.io.Serializable;
import kotlin.coroutines.Continuation;

// Continuation state used by StatsOwner.resume.
public final class SuspendContinuation extends ContinuationImpl {

    public final StatsOwner owner;
    public Object result;
    public int state;
    public Serializable extra;
    public String tag;

    public SuspendContinuation(StatsOwner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this call as a resumption, so resume can tell it apart from a
        // first call.
        state |= 0x80000000;
        return StatsOwner.resume(owner, null, this);
    }
}
