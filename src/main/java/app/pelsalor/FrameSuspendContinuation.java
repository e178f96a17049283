/*
 * Holds the suspended state of LogWriter.execute between suspension points. Each time it is
 * resumed, it stores the incoming result and calls execute again, passing itself.
 */
package app.pelsalor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.logging.LogWriter;
import kotlinx.coroutines.Job;

// SuspendableContinuation 子类: LogWriter.execute 的挂起状态
// label: 最高位(0x80000000)标记本次为恢复调用
public final class FrameSuspendContinuation extends ContinuationImpl {
    public final LogWriter owner;
    public Object result;
    public int label;
    public int position;
    public Job scope;

    public FrameSuspendContinuation(LogWriter owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit lets execute tell this resumed entry apart from a first call.
        label |= 0x80000000;
        return LogWriter.execute(owner, null, this);
    }
}
