/*
 * Resumes GifFrameDecoder.decodeFrameAt after a suspension, passing itself as the continuation. A
 * finished result comes back wrapped in ErrorFormatter, while the suspension marker is returned as
 * is.
 */
package app.gif.decoder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.lang.ErrorFormatter;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

public final class NextFrameContinuation extends ContinuationImpl {

   public Object input;

   public int stateBits;

   public final GifFrameDecoder owner;

   public NextFrameContinuation(GifFrameDecoder ownerFrameDecoder, Continuation continuation) {
      super(continuation);
      this.owner = ownerFrameDecoder;
   }

   @Override  // app.coroutine.SuspendableContinuation
   public final Object invokeSuspend(Object input) {
      this.input = input;
      // The sign bit is the Kotlin marker that this frame is being resumed rather than started.
      this.stateBits |= 0x80000000;
      Object object0 = this.owner.decodeFrameAt(0, this);
      return object0 == CoroutineSingletons.COROUTINE_SUSPENDED ? object0 : new ErrorFormatter(object0);
   }
}
