/*
 * Wraps a drawable as a cache resource in one of two modes chosen by kind: 0 for an ordinary
 * drawable, and any other value for an animated GIF drawable. The size estimate, the pre-draw
 * preparation and recycling all branch on that same kind. For GIF mode, recycling stops the
 * animation, cancels the frame loader's outstanding frame targets and hands the first frame, the
 * decoder's arrays and its previous image back to the bitmap and array pools.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.RequestManager;

import gif.FrameLoader;
import gif.FrameTarget;

import gifdecoder.GifFrameDecoder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import provider.FrameBitmapProvider;

public final class DrawableResourceImpl extends DrawableWrapper {
  public final int kind;

  public DrawableResourceImpl(Drawable drawable, int kind) {
    super(drawable);
    this.kind = kind;
  }

  @Override
  public final Class getResourceClass() {
    switch (kind) {
      case 0:
        return drawable.getClass();
      default:
        return GifDrawable.class;
    }
  }

  @Override
  public final int getSize() {
    int kind = this.kind;
    Drawable drawable = this.drawable;
    switch (kind) {
      case 0:
        // Four bytes per pixel; for example, 100 x 50 gives 20000. The max keeps the size at least
        // 1 when a dimension is zero or the -1 that drawables report for no intrinsic size: -1 x
        // 50 x 4 is -200, which is clamped to 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
      default:
        // GifDrawable: decoder buffers plus the first frame
        {
            FrameLoader gFM = ((GifDrawable) drawable).a.a;
            GifFrameDecoder decoder = (GifFrameDecoder) gFM.decoder;
            // scratch is an int array, so each element counts as 4 bytes. pixels counts one byte
            // per element, and rawData counts up to its limit. For example, 4096 ints, 10000
            // pixels and a 20000-byte buffer give 16384 + 10000 + 20000 plus the first frame's
            // size.
            return ((4 * decoder.scratch.length) +
                    decoder.pixels.length +
                    decoder.rawData.limit()) + gFM.firstFrameSize;
        }
    }
  }

  @Override
  public final void initialize() {
    int kind = this.kind;
    Drawable drawable = this.drawable;
    switch (kind) {
      case 1:
        // GifDrawable
        ((GifDrawable) drawable).a.a.firstFrame.prepareToDraw();
        break;
      default:
        // Any kind other than 1 lands here, so the drawable's type is tested at runtime instead of
        // being assumed.
        if (drawable instanceof BitmapDrawable) {
          ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof GifDrawable) {
          ((GifDrawable) drawable).a.a.firstFrame.prepareToDraw();
        }
        break;
    }
  }

  @Override
  public final void recycle() {
    switch (kind) {
      case 0:
        break;
      default:
        // Every kind except 0 is cast to GifDrawable, so a non-GIF drawable with a nonzero kind
        // would throw here.
        GifDrawable gifDrawable = (GifDrawable) drawable;
        gifDrawable.stop();
        gifDrawable.d = true;
        {  // release the frames held by the loader
          FrameLoader gFM = gifDrawable.a.a;
          // Callbacks are cleared before any frame is released, so no listener is notified while
          // the frames are being torn down.
          gFM.callbacks.clear();
          Bitmap lastFrame = gFM.firstFrame;
          if (lastFrame != null) {
            gFM.bitmapPool.put(lastFrame);
            gFM.firstFrame = null;
          }
          gFM.running = false;
          RequestManager requestManager = gFM.requestManager;
          FrameTarget frameLoadTarget;
          // Each of the three frame targets is passed to the request manager's k and then nulled,
          // so a second recycle skips them.
          if ((frameLoadTarget = gFM.current) != null) {
            requestManager.k(frameLoadTarget);
            gFM.current = null;
          }
          if ((frameLoadTarget = gFM.next) != null) {
            requestManager.k(frameLoadTarget);
            gFM.next = null;
          }
          if ((frameLoadTarget = gFM.pending) != null) {
            requestManager.k(frameLoadTarget);
            gFM.pending = null;
          }
          // return the decoder's buffers to the pools
          GifFrameDecoder decoder = (GifFrameDecoder) gFM.decoder;
          decoder.header = null;
          byte[] act1 = decoder.pixels;
          FrameBitmapProvider bfs = decoder.bitmapProvider;
          // Each array goes back to the pool only when the array and the provider's array pool are
          // both non-null.
          if (act1 != null) {
            ArrayPool arrayPool = (ArrayPool) bfs.arrayPool;
            if (arrayPool != null) {
              arrayPool.put(act1);
            }
          }
          int[] act2 = decoder.scratch;
          if (act2 != null) {
            ArrayPool arrayPool = (ArrayPool) bfs.arrayPool;
            if (arrayPool != null) {
              arrayPool.put(act2);
            }
          }
          Bitmap lastImage = decoder.previousImage;
          if (lastImage != null) {
            ((BitmapPool) bfs.bitmapPool).put(lastImage);
          }
          // The previous image and the raw data are nulled whether or not a pool took the bitmap,
          // so the decoder holds no references afterwards.
          decoder.previousImage = null;
          decoder.rawData = null;
          decoder.frameTransparency = null;
          byte[] act3 = decoder.block;
          if (act3 != null) {
            ArrayPool arrayPool = (ArrayPool) bfs.arrayPool;
            if (arrayPool != null) {
              arrayPool.put(act3);
            }
          }
          gFM.cleared = true;
        }
        break;
    }
  }
}
