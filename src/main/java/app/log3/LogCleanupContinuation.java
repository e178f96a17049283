/*
 * Holds the suspended state of ZipArchiver.compressWithRetry: its saved locals, the result of
 * resumption and the state label. Each resumption records the result, marks the label and calls
 * compressWithRetry again with this continuation.
 */
package app.log3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Set;

public final class LogCleanupContinuation extends ContinuationImpl {
    public File dir;
    public Set files;
    public Object result;
    public String tag;
    public final ZipArchiver owner;
    public int index;
    public int label;

    public LogCleanupContinuation(ZipArchiver zipArchiver, Continuation continuation) {
        super(continuation);
        this.owner = zipArchiver;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.result = input;
        // Setting the top bit follows the Kotlin convention that tells the suspend function this
        // continuation is being resumed, not newly created.
        this.label |= Integer.MIN_VALUE;
        return this.owner.compressWithRetry(null, null, this);
    }
}
