/*
 * Resumes GifFrameDecoder.nextFrame after a suspension, with itself as the continuation. A
 * finished value is wrapped in ErrorFormatter, while the suspension marker passes through
 * unchanged so the caller still suspends.
 */
package app.gif.decoder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.lang.ErrorFormatter;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

public final class ResultContinuation extends ContinuationImpl {

   public Object input;

   public int stateBits;

   public final GifFrameDecoder owner;

   public ResultContinuation(GifFrameDecoder ownerFrameDecoder, Continuation continuation) {
      super(continuation);
      this.owner = ownerFrameDecoder;
   }

   @Override  // app.coroutine.SuspendableContinuation
   public final Object invokeSuspend(Object input) {
      this.input = input;
      // The sign bit marks this frame as resumed, by the Kotlin coroutine convention.
      this.stateBits |= 0x80000000;
      Object object0 = this.owner.nextFrame(this);
      return object0 == CoroutineSingletons.COROUTINE_SUSPENDED ? object0 : new ErrorFormatter(object0);
   }
}
