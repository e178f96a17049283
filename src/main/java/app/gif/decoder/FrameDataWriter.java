/*
 * Stores one frame's decoded bytes on its GifFrame unless the owning GifPreloader has suppressed
 * advancing, in which case the bytes are dropped and a discard is logged. It is a two-argument
 * suspend lambda: invoke builds a fresh instance bound to the byte array and runs its body at
 * once.
 */
package app.gif.decoder;

import app.common.StringFormat;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.media.Logger;
import app.util2.AppUtils;
import app.util2.ResultKt;
import gif.parse.GifFrame;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FrameDataWriter extends SuspendLambda implements Function2<Object, Object, Object> {

   public Object data;

   public final GifPreloader decoder;

   public final int frameIndex;

   public final GifFrame frame;

   public FrameDataWriter(GifPreloader decoder, int frameIndex, GifFrame frame, Continuation continuation) {
      super(2, continuation);
      this.decoder = decoder;
      this.frameIndex = frameIndex;
      this.frame = frame;
   }

   @Override  // app.coroutine.SuspendLambda
   public final Continuation create(Object value, Continuation continuation) {
      // Each call gets its own instance carrying the same preloader, index and frame, so the
      // received array sits on that instance rather than on this shared one.
      FrameDataWriter frameDataWriter = new FrameDataWriter(this.decoder, this.frameIndex, this.frame, continuation);
      frameDataWriter.data = value;
      return frameDataWriter;
   }

   @Override  // app.functions.Function2
   public final Object invoke(Object obj, Object obj2) {
      FrameDataWriter frameDataWriter = (FrameDataWriter)this.create((byte[])obj, (Continuation)obj2);
      Unit unit0 = Unit.INSTANCE;
      // The body runs directly with Unit, and invoke returns Unit whatever the body produced.
      frameDataWriter.invokeSuspend(unit0);
      return unit0;
   }

   @Override  // app.coroutine.SuspendLambda
   public final Object invokeSuspend(Object obj) {
      ResultKt.throwOnFailure(obj);
      byte[] pixels = (byte[])this.data;
      GifPreloader decoder = this.decoder;
      // The flag is checked at write time, so bytes that arrive after suppression is set never
      // reach frame.rawData.
      if(decoder.advanceSuppressed) {
         Object logger = Logger.logger;
         AppUtils.logInfo("GifPloader", StringFormat.concat("advance[", this.frameIndex, "] discard"));
         return Unit.INSTANCE;
      }
      this.frame.rawData = pixels;
      return Unit.INSTANCE;
   }
}
