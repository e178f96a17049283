/*
 * Continuation for ActiveReporter.collectDeviceState. result and label carry the resumption value
 * and state, while spilledReporter and spilledDeviceInfo keep values that must survive a
 * suspension. invokeSuspend re-enters collectDeviceState with itself.
 */
package app.home;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import user.info.DeviceInfo;

public final class StateBContinuation extends ContinuationImpl {
   public ActiveReporter spilledReporter;
   public Object result;
   public int label;
   public final ActiveReporter reporter;
   public DeviceInfo spilledDeviceInfo;

   public StateBContinuation(ActiveReporter reporter, Continuation completion) {
      super(completion);
      this.reporter = reporter;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the call as a resumption
      this.label |= Integer.MIN_VALUE;
      return this.reporter.collectDeviceState(this);
   }
}
