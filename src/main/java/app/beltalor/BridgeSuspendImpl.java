/*
 * Suspension state for FrameSource.fetchFrame: on resume it stores the result, sets the top bit of
 * label and calls fetchFrame again with the outer source, 0 and itself.
 */
package app.beltalor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BridgeSuspendImpl extends ContinuationImpl {
   public Object result;
   public int label;
   public final FrameSource outer;

   public BridgeSuspendImpl(FrameSource outer, Continuation completion) {
      super(completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return FrameSource.fetchFrame(this.outer, 0, this);
   }
}
