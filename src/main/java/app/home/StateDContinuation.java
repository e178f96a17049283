/*
 * Continuation for ActiveReporter.reportActive. result and label carry the resumption value and
 * state, and spilledValue keeps a value across the suspension. invokeSuspend re-enters
 * reportActive with itself.
 */
package app.home;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateDContinuation extends ContinuationImpl {
   public Object spilledValue;
   public final ActiveReporter reporter;
   public Object result;
   public int label;

   public StateDContinuation(ActiveReporter reporter, Continuation completion) {
      super(completion);
      this.reporter = reporter;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the call as a resumption
      this.label |= Integer.MIN_VALUE;
      return this.reporter.reportActive(this);
   }
}
