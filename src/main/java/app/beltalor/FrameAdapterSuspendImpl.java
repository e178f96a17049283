/*
 * Suspension state for ConcatFrameSource.copyFrame: on resume it stores the result, sets the top
 * bit of label and calls copyFrame with 0, null and itself. COROUTINE_SUSPENDED is passed through
 * unchanged; any other value is wrapped in a new v8.i_2.
 */
package app.beltalor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FrameAdapterSuspendImpl extends ContinuationImpl {
   public ConcatFrameSource source;
   public int frameIndex;
   public Object result;
   public int label;
   public final ConcatFrameSource outer;

   public FrameAdapterSuspendImpl(ConcatFrameSource outer, Continuation completion) {
      super(completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      Object frame = this.outer.copyFrame(0, null, this);
      return frame == CoroutineSingletons.COROUTINE_SUSPENDED ? frame : new v8.i_2(frame);
   }
}
