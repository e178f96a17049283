/*
 * Declares what a GIF frame source offers: frame count, sizes, per-frame delays, a bitmap pool,
 * reset, and two suspending calls that take a frame index and a Bitmap.
 */
package app.gif.decoder;

import android.graphics.Bitmap;

import repeat.PlayerConfig;
import kotlin.coroutines.Continuation;

public interface GifDecoder {

   Object copyFrame(int arg1, Bitmap arg2, Continuation<Object> arg3);

   Object decodeFrame(int arg1, Bitmap arg2, Continuation<Object> arg3);

   PlayerConfig getBitmapPool();

   int getOutputHeight();

   int getFrameCount();

   int getFrameHeight();

   long getFrameDelay(int arg1);

   int getHeight();

   int getOutputWidth();

   int getWidth();

   boolean isFinished();

   void reset();
}
