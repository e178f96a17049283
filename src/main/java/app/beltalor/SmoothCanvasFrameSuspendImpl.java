/*
 * Suspension state for SmoothCanvasFrameSource.renderFrame: on resume it stores the result, sets
 * the top bit of label and calls renderFrame with index 0 and itself.
 */
package app.beltalor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SmoothCanvasFrameSuspendImpl extends ContinuationImpl {
   public SmoothCanvasFrameSource source;
   public Object result;
   public int label;
   public final SmoothCanvasFrameSource outer;

   public SmoothCanvasFrameSuspendImpl(SmoothCanvasFrameSource outer, Continuation completion) {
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
