/*
 * Suspension frame for CrashLogUploader.uploadPendingLog; the request field keeps the Mutex so the
 * same lock object is still available after resuming.
 */
package app.crash;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class RequestContinuation extends ContinuationImpl {
    public final CrashLogUploader owner;
    public Object result;
    public int label;
    public Mutex request;

    public RequestContinuation(CrashLogUploader owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Stores the result and re-enters uploadPendingLog with this frame, with the sign bit in label
     * marking a resume.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CrashLogUploader.uploadPendingLog(this.owner, this);
    }
}
