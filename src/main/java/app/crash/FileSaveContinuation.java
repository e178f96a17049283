/*
 * Suspension frame for CrashLogUploader.ensurePackedFile; it holds the resumed result, the state
 * label, and a file, name and number that must survive suspension.
 */
package app.crash;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.File;

public final class FileSaveContinuation extends ContinuationImpl {
    public final CrashLogUploader owner;
    public Object result;
    public int label;
    public File file;
    public String name;
    public int number;

    public FileSaveContinuation(CrashLogUploader owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Stores the value delivered on resume, then re-enters ensurePackedFile with this same frame
     * instead of creating a new one.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.ensurePackedFile(null, null, this);
    }
}
