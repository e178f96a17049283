/*
 * Keeps the saved frame, input and step of GifPreloader.processFrame while it is suspended.
 * invokeSuspend stores the resumed outcome and calls processFrame again with itself.
 */
package app.gif.decoder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import gif.parse.GifFrame;
import kotlin.coroutines.Continuation;

public final class DecodeFrameContinuation extends ContinuationImpl {

   public GifPreloader decoder;

   public GifFrame frame;

   public Object input;

   public int step;

   public Object result;

   public int stateBits;

   public final GifPreloader source;

   public DecodeFrameContinuation(GifPreloader decoder, Continuation continuation) {
      super(continuation);
      this.source = decoder;
   }

   @Override  // app.coroutine.SuspendableContinuation
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.stateBits |= 0x80000000;
      // Whatever processFrame returns, including the suspension marker, goes back to the caller
      // unchanged.
      return this.source.processFrame(0, null, null, this);
   }
}
