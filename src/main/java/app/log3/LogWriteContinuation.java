/*
 * Holds the suspended state of LogManager.packLogs. On resumption it stores the result, marks the
 * label and calls packLogs again with zero and null arguments and this continuation, which holds
 * the saved state. A FileNotFoundException from that call is thrown on unchanged through a generic
 * helper.
 */
package app.log3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.File;
import java.io.FileNotFoundException;

public final class LogWriteContinuation extends ContinuationImpl {
    public File file;
    public Object input;
    public Object result;
    public final LogManager writer;
    public int label;

    public LogWriteContinuation(LogManager logWriter, Continuation continuation) {
        super(continuation);
        this.writer = logWriter;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.result = input;
        // The top bit marks a resumption under the Kotlin convention, so packLogs can tell it
        // apart from a new call.
        this.label |= Integer.MIN_VALUE;
        try {
            return this.writer.packLogs(0L, 0L, 0, 0L, false, null, null, this);
        } catch (FileNotFoundException e) {
            // invokeSuspend cannot declare it; the same exception still reaches the coroutine.
            throw LogWriteContinuation.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
