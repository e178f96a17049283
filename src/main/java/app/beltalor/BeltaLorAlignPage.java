/*
 * Renders GIF frames into an ARGB_8888 bitmap sized to the decoder's dimensions and chooses which
 * FrameSource produces them. It starts with IllegalFrameAdapter, which throws on use, so
 * updateRenderMode must run before any frame is requested. updateRenderMode fits the source size
 * into the activity's canvas, derives a redraw flag and an alignment flag, installs one of four
 * sources and resets the provider.
 */
package app.beltalor;

import android.graphics.Bitmap;
import android.util.Size;

import com.synonex.videoinspector.concat.BeltaLorActivity;

import app.gif.decoder.GifDecoder;
import app.gif.decoder.GifFrameDecoder;
import gif.parse.GifDescriptor;
import app.gif.GifFrameRenderer;
import app.layout.RangeLayoutCalc;
import app.media.Logger;

public final class BeltaLorAlignPage extends GifFrameRenderer {
   public final BeltaLorActivity activity;
   /**
    * Fitted output size; stays 0x0 until updateRenderMode runs.
    */
   public Size size;
   public FrameSource strategy;

   public BeltaLorAlignPage(GifDescriptor attributes, GifFrameDecoder decoder, BeltaLorActivity activity) {
      super(attributes, decoder, Bitmap.createBitmap(decoder.dimensions.width, decoder.dimensions.height, Bitmap.Config.ARGB_8888));
      this.activity = activity;
      this.size = new Size(0, 0);
      this.strategy = new IllegalFrameAdapter(this);
   }

   public final void updateRenderMode() {
      GifDecoder provider = this.getFrameProvider();
      int sourceWidth = provider.getOutputWidth();
      int sourceHeight = provider.getOutputHeight();
      BeltaLorActivity activity = this.activity;
      this.size = RangeLayoutCalc.fit(sourceWidth, sourceHeight, activity.getCanvasWidth(), activity.getCanvasHeight());
      int frameCount = provider.getFrameCount();
      boolean alignOrigin = true;
      boolean shouldRedraw;
      // Redraw is skipped only when getFrameCount equals the source width and getFrameHeight equals
      // the source height.
      if (frameCount == sourceWidth && provider.getFrameHeight() == sourceHeight) {
         shouldRedraw = false;
      } else {
         shouldRedraw = true;
      }

      // alignOrigin stays true only when the fit leaves the size unchanged, e.g. a 320x240 source
      // that fits to exactly 320x240.
      if (this.size.getWidth() != sourceWidth || this.size.getHeight() != sourceHeight) {
         alignOrigin = false;
      }

      String message = "isAlignOriginSize:" + alignOrigin + " shouldRedraw:" + shouldRedraw;
      Logger.v("BeltaLorPage", message);
      // Redraw with alignment picks CanvasFrameSource, redraw alone SmoothCanvasFrameSource,
      // alignment alone FrameSource, and neither SmoothFrameSource.
      if (shouldRedraw) {
         if (alignOrigin) {
            this.strategy = new CanvasFrameSource(this);
         } else {
            this.strategy = new SmoothCanvasFrameSource(this);
         }
      } else if (alignOrigin) {
         this.strategy = new FrameSource(this);
      } else {
         this.strategy = new SmoothFrameSource(this);
      }

      provider.reset();
   }
}
