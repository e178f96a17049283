/*
 * Suspension state for SmoothFrameSource.renderFrame: on resume it stores the result, sets the top
 * bit of label and calls renderFrame with index 0 and itself.
 */
package app.beltalor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SmoothFrameSuspendImpl extends ContinuationImpl {
   public SmoothFrameSource source;
   public Object result;
   public int label;
   public final SmoothFrameSource outer;

   public SmoothFrameSuspendImpl(SmoothFrameSource outer, Continuation completion) {
      super(completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.outer.renderFrame(0, this);
   }
}
