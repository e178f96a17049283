/*
 * Suspension state for CanvasFrameSource.drawFrame: on resume it stores the result, sets the top
 * bit of label and calls drawFrame with the outer source, 0 and itself.
 */
package app.beltalor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FrameSuspendImpl extends ContinuationImpl {
   public CanvasFrameSource source;
   public Object result;
   public int label;
   public final CanvasFrameSource outer;

   public FrameSuspendImpl(CanvasFrameSource outer, Continuation completion) {
      super(completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return CanvasFrameSource.drawFrame(this.outer, 0, this);
   }
}
