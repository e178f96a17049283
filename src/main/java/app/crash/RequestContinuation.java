package app.crash;

import app.continuation.Continuation;
import app.coroutine.SuspendableContinuation;
import app.semaphore.Mutex;

/**
 * Keeps the state of a suspended uploadPendingLog call, including the Mutex it holds.
 */
public final class RequestContinuation extends SuspendableContinuation {
    public final CrashLogUploader owner;
    public Object result;
    public int label;
    public Mutex request;

    public RequestContinuation(CrashLogUploader owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells uploadPendingLog that this call resumes, not starts.
        this.label |= Integer.MIN_VALUE;
        return CrashLogUploader.uploadPendingLog(this.owner, this);
    }
}
