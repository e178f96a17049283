/*
 * Suspension frame for CrashLogUploader.submitCrashReport; k, v, response, params and crashInfo
 * keep the request's working values while it is suspended.
 */
package app.crash;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.HashMap;

public final class ReportUploadContinuation extends ContinuationImpl {
    public final CrashLogUploader owner;
    public Object result;
    public int label;
    public Object k;
    public Object v;
    public Object response;
    public HashMap params;
    public CrashInfo crashInfo;

    public ReportUploadContinuation(CrashLogUploader owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * Resumes by calling the static submitCrashReport with owner and this frame, after setting
     * label's sign bit.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CrashLogUploader.submitCrashReport(this.owner, null, null, this);
    }
}
