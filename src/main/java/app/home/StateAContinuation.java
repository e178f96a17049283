/*
 * Continuation that lets ActiveReporter.swapIdt suspend and resume. result holds the value it
 * resumes with, label holds the state, and spilledContinuation holds a value kept across the
 * suspension. On resume it passes itself back to swapIdt with null arguments.
 */
package app.home;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateAContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ActiveReporter reporter;
   public StateAContinuation spilledContinuation;

   public StateAContinuation(ActiveReporter reporter, Continuation completion) {
      super(completion);
      this.reporter = reporter;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the call as a resumption
      this.label |= Integer.MIN_VALUE;
      return this.reporter.swapIdt(null, null, this);
   }
}
