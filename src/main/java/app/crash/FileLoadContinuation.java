/*
 * Suspension frame for CrashLogUploader.uploadFile; it carries the resumed result, the state
 * label, a File and the uploader across suspensions.
 */
package app.crash;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.File;

public final class FileLoadContinuation extends ContinuationImpl {
    public final CrashLogUploader owner;
    public Object result;
    public int label;
    public File repo;
    public CrashLogUploader uploader;

    public FileLoadContinuation(CrashLogUploader owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Resuming re-enters the static uploadFile with owner and this frame, and the sign bit in
     * label marks the call as a resume.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CrashLogUploader.uploadFile(this.owner, null, null, this);
    }
}
