/*
 * Saves the index and step of a suspended GifPreloader.decodeFrame. On resumption it records the
 * outcome, flags itself as resumed and calls decodeFrame again with itself.
 */
package app.gif.decoder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LoadFrameContinuation extends ContinuationImpl {

   public GifPreloader decoder;

   public int index;

   public int step;

   public Object result;

   public int stateBits;

   public final GifPreloader source;

   public LoadFrameContinuation(GifPreloader decoder, Continuation continuation) {
      super(continuation);
      this.source = decoder;
   }

   @Override  // app.coroutine.SuspendableContinuation
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.stateBits |= 0x80000000;
      // The result of decodeFrame, suspension marker included, is returned without wrapping.
      return this.source.decodeFrame(0, null, null, this);
   }
}
