package app.crash;

import app.continuation.Continuation;
import app.coroutine.SuspendableContinuation;

import java.io.File;

/**
 * Keeps the state of a suspended uploadFile call, holding its locals between suspensions.
 */
public final class FileLoadContinuation extends SuspendableContinuation {
    public final CrashLogUploader owner;
    public Object result;
    public int label;
    public File repo;
    public CrashLogUploader uploader;

    public FileLoadContinuation(CrashLogUploader owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the next uploadFile call as a resumption, not a fresh start.
        this.label |= Integer.MIN_VALUE;
        return CrashLogUploader.uploadFile(this.owner, null, null, this);
    }
}
