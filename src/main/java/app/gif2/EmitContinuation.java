/*
 * Holds suspension state for ThresholdFilterCollector.emit. invokeSuspend stores the resumed value
 * in result, sets label's sign bit, and re-enters emit with this continuation and a null value.
 */
package app.gif2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
  public final ThresholdFilterCollector check;
  public int label;
  public Object result;

  public EmitContinuation(ThresholdFilterCollector collector, Continuation continuation) {
    super(continuation);
    this.check = collector;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.check.emit(null, this);
  }
}
