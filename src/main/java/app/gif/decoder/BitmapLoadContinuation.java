/*
 * Holds the suspended state of GifFrameDecoder.copyFrame between suspension points. On resumption
 * it calls copyFrame again with itself, then returns either the suspension marker or the finished
 * value.
 */
package app.gif.decoder;

import android.graphics.Bitmap;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.lang.ErrorFormatter;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

public final class BitmapLoadContinuation extends ContinuationImpl {

   public GifFrameDecoder owner;

   public Bitmap bitmap;

   public int index;

   public Object result;

   public int stateBits;

   public final GifFrameDecoder source;

   public BitmapLoadContinuation(GifFrameDecoder ownerGifFrameDecoder, Continuation continuation) {
      super(continuation);
      this.source = ownerGifFrameDecoder;
   }

   @Override  // app.coroutine.SuspendableContinuation
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.stateBits |= 0x80000000;
      Object object0 = this.source.copyFrame(0, null, this);
      // Only a finished value is wrapped in ErrorFormatter; the suspension marker must pass
      // through bare so that the caller knows to suspend again.
      return object0 == CoroutineSingletons.COROUTINE_SUSPENDED ? object0 : new ErrorFormatter(object0);
   }
}
