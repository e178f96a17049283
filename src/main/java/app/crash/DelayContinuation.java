/*
 * Suspension frame for CrashLogUploader.collectAndUpload; it keeps the resumed result, the state
 * label and an uploader reference across suspensions.
 */
package app.crash;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelayContinuation extends ContinuationImpl {
    public final CrashLogUploader owner;
    public Object result;
    public int label;
    public CrashLogUploader repo;

    public DelayContinuation(CrashLogUploader owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Sets label's sign bit and re-enters collectAndUpload with this frame, so the call resumes
     * from the saved state.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collectAndUpload(null, 0L, null, this);
    }
}
