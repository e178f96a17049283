/*
 * Supplies bitmaps to the GIF encoder, with the behaviour chosen by the WRAPPER code fixed at
 * construction. Code 0 decodes the frame's file into a pooled bitmap sized to the producer's
 * canvas. Any other code advances the activity's cursor by one and runs a ResourceFetcher
 * synchronously. Cancellation is never reported.
 */
package app.pelsalor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.synonex.videoinspector.snippet.repeat.GifSnippetRepeatActivity;

import gif.encode.EncodeFrame;
import gif.encode.FrameDecoder;
import app.gif3.GifMakeJob;
import lambdas.CoroutineKt;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import app.gif.repeat.ResourceFetcher;
import app.gif.repeat.SnippetRepeatProducer;

public final class BitmapLoader implements FrameDecoder {

    public final int WRAPPER;
    /**
     * The runtime type depends on WRAPPER: a BitmapPool for 0 and a GifSnippetRepeatActivity
     * otherwise. sourceTask must likewise be a GifFramesProducer or a SnippetRepeatProducer, or
     * the casts in getFrame fail.
     */
    public final Object targetRef;
    public final GifMakeJob sourceTask;

    public BitmapLoader(Object targetRef, GifMakeJob sourceTask, int WRAPPER) {
        this.WRAPPER = WRAPPER;
        this.targetRef = targetRef;
        this.sourceTask = sourceTask;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final Bitmap getFrame(EncodeFrame frame, int index) {
        switch (WRAPPER) {
            case 0: {
                String filePath = frame.frame.file.getAbsolutePath();
                BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                BitmapPool bitmapPool = (BitmapPool) targetRef;
                GifFramesProducer producer = (GifFramesProducer) sourceTask;
                // The pooled bitmap is requested at the producer's canvas width and height in
                // ARGB_8888 and handed to the decoder as inBitmap to reuse.
                decodeOptions.inBitmap = bitmapPool.get(producer.width, producer.height, Bitmap.Config.ARGB_8888);
                return BitmapFactory.decodeFile(filePath, decodeOptions);
            }
            default: {
                ((GifSnippetRepeatActivity) targetRef).setCursor(((GifSnippetRepeatActivity) targetRef).getCursor() + 1);
                return ((Bitmap) CoroutineKt.runSync(new ResourceFetcher((SnippetRepeatProducer) sourceTask, frame, null)));
            }
        }
    }
}
