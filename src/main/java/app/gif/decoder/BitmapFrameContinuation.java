/*
 * Saves the suspended locals of a GifFrameDecoder frame decode. invokeSuspend records the awaited
 * outcome and re-enters decodeFrame with this object as its continuation.
 */
package app.gif.decoder;

import android.graphics.Bitmap;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class BitmapFrameContinuation extends ContinuationImpl {

   public GifFrameDecoder owner;

   public Bitmap bitmap;

   public int index;

   public int frameIndex;

   public Object result;

   public int stateBits;

   public final GifFrameDecoder source;

   public BitmapFrameContinuation(GifFrameDecoder ownerGifFrameDecoder, Continuation continuation) {
      super(continuation);
      this.source = ownerGifFrameDecoder;
   }

   @Override  // app.coroutine.SuspendableContinuation
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the label's sign bit follows the Kotlin coroutine convention that marks this frame
      // as resumed rather than freshly started.
      this.stateBits |= 0x80000000;
      return this.source.decodeFrame(0, null, this);
   }
}
