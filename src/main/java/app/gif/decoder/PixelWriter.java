/*
 * Paints one GIF frame's palette indices onto the owner's pixel array, whose row stride is the
 * logical screen width. Each index is mapped through the given colour table, and pixels holding
 * the frame's transparent index are left untouched. Interlaced frames are placed in four-pass row
 * order, others in plain row order. On pass 0 the owner's pending first-frame callback is
 * consumed.
 */
package app.gif.decoder;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.gif2.FirstFrameCallback;
import app.util2.ResultKt;
import gif.parse.Dimension;
import gif.parse.GifDescriptor;
import gif.parse.GifFrame;
import gif.parse.Position;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PixelWriter extends SuspendLambda implements Function2<Object, Object, Object> {

   public Object data;

   public final GifFrameDecoder owner;

   public final int[] colorTable;

   public final GifFrame frame;

   public final int pass;

   public PixelWriter(GifFrameDecoder decoder, int[] colorTable, GifFrame frame, int pass, Continuation continuation) {
      super(2, continuation);
      this.owner = decoder;
      this.colorTable = colorTable;
      this.frame = frame;
      this.pass = pass;
   }

   @Override  // app.coroutine.SuspendLambda
   public final Continuation create(Object value, Continuation continuation) {
      PixelWriter pixelWriter = new PixelWriter(this.owner, this.colorTable, this.frame, this.pass, continuation);
      pixelWriter.data = value;
      return pixelWriter;
   }

   @Override  // app.functions.Function2
   public final Object invoke(Object obj, Object obj2) {
      PixelWriter pixelWriter = (PixelWriter)this.create((byte[])obj, (Continuation)obj2);
      Unit unit0 = Unit.INSTANCE;
      pixelWriter.invokeSuspend(unit0);
      return unit0;
   }

   @Override  // app.coroutine.SuspendLambda
   public final Object invokeSuspend(Object obj) {
      ResultKt.throwOnFailure(obj);
      byte[] shared = (byte[])this.data;
      GifFrameDecoder decoder = this.owner;
      int[] color = decoder.pixels;
      decoder.getClass();
      GifFrame frame = this.frame;
      boolean interlaced = frame.interlaced;
      int[] colorTable = this.colorTable;
      int interlacePass = 0;
      GifDescriptor header = decoder.header;
      int transparentColorIndex = frame.transparentColorIndex;
      Position pos = frame.header;
      Dimension frameDimension = frame.frameDimension;
      boolean hasTransparency;
      if(interlaced) {
         int screenWidth = header.screen.actualDimension.width;
         int frameWidth = frameDimension.width;
         int left = pos.x;
         hasTransparency = false;
         // sourceRow counts rows in the order they appear in the data, while row is the frame row
         // each one lands on; interlacing makes the two differ.
         int sourceRow = 0;
         int row = 0;
         int rowStep = 8;
         // Interlaced rows come in four passes: every 8th from 0, every 8th from 4, every 4th from 2, every 2nd from 1
         while(interlacePass < 4) {
            for(; row < frameDimension.height; row += rowStep) {
               // v2 walks the bytes of the source row, and v7 is chosen so that v2 + v7 hits the
               // matching screen pixel. Example: a frame of width 10 at x 5, y 2 on a 100-wide
               // screen, with sourceRow 1 placed at row 8, gives v2 = 10 and v7 = 1000 + 5 - 10 =
               // 995, so its first byte goes to 1005.
               int v2 = sourceRow * frameWidth;
               int v7 = (pos.y + row) * screenWidth + left - v2;
               int rowStart = v2;
               // When the data is short, the row ends early instead of reading past the array.
               int v8 = Math.min(v2 + frameWidth, shared.length);
               while(v2 >= 0 && v2 < v8) {
                  int v14 = shared[v2] & 0xFF;
                  // Transparent pixels write nothing, so whatever the pixel array already holds
                  // shows through; they only set the flag.
                  if(v14 == transparentColorIndex) {
                     hasTransparency = true;
                  }
                  else {
                     int column = left + v2 - rowStart;
                     int dest = v2 + v7;
                     // Pixels that fall left or right of the screen, outside the array, or past
                     // the colour table are skipped instead of wrapping or throwing.
                     if(column >= 0 && column < screenWidth && dest >= 0 && dest < color.length && v14 < colorTable.length) {
                        color[dest] = colorTable[v14];
                     }
                  }
                  ++v2;
               }
               // For a frame of height 10, source rows 0 and 1 fill rows 0 and 8, row 2 fills row
               // 4, rows 3 and 4 fill rows 2 and 6, and rows 5 to 9 fill rows 1, 3, 5, 7 and 9.
               ++sourceRow;
            }
            ++interlacePass;
            if(interlacePass == 1) {
               row = 4;
               rowStep = 8;
            }
            else if(interlacePass == 2) {
               row = 2;
               rowStep = 4;
            }
            else if(interlacePass == 3) {
               row = 1;
               rowStep = 2;
            }
         }
      }
      else {
         int v4_1 = frameDimension.width;
         int v5 = pos.x;
         int v6_2 = header.screen.actualDimension.width;
         hasTransparency = false;
         // Reads no more than the smaller of the frame's area and the bytes available.
         int limit = Math.min(frameDimension.area, shared.length);
         for(int v0_2 = 0; v0_2 < limit; ++v0_2) {
            int v3 = shared[v0_2] & 0xFF;
            if(v3 == transparentColorIndex) {
               hasTransparency = true;
            }
            else {
               int column = v5 + v0_2 % v4_1;
               // Example: width 10 at x 5, y 2 on a 100-wide screen; index 23 gives column 5 + 3 =
               // 8 and dest (2 + 2) * 100 + 8 = 408.
               int dest = (v0_2 / v4_1 + pos.y) * v6_2 + column;
               if(column >= 0 && column < v6_2 && dest >= 0 && dest < color.length && v3 < colorTable.length) {
                  color[dest] = colorTable[v3];
               }
            }
         }
      }
      // The callback is cleared before transparency is checked, so the first pass-0 frame consumes
      // it even when the callback is not invoked.
      if(this.pass == 0) {
         FirstFrameCallback samplemakertask0 = decoder.decoderState;
         if(samplemakertask0 != null) {
            decoder.decoderState = null;
            if(hasTransparency) {
               samplemakertask0.onFirstFrameShown();
            }
         }
      }
      return Unit.INSTANCE;
   }
}
