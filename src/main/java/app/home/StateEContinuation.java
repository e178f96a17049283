/*
 * Continuation for ActiveReporter.retryReport. result and label carry the resumption value and
 * state, and spilledReporter keeps the reporter across the suspension. invokeSuspend re-enters
 * retryReport with itself.
 */
package app.home;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateEContinuation extends ContinuationImpl {
   public ActiveReporter spilledReporter;
   public Object result;
   public final ActiveReporter reporter;
   public int label;

   public StateEContinuation(ActiveReporter reporter, Continuation completion) {
      super(completion);
      this.reporter = reporter;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the call as a resumption
      this.label |= Integer.MIN_VALUE;
      return this.reporter.retryReport(this);
   }
}
