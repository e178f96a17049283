/*
 * Encodes a chosen frame range of a GIF into an output file. process builds a GifEncoder and
 * publishes it as the current task. It then turns each frame index from startFrame to endFrame,
 * both inclusive, into an EncodeFrame carrying that frame's disposal method and delay, and passes
 * the list to the encoder. clearTask drops the task and zeroes the preloader's failure and slow
 * counters.
 */
package gif.snippet;

import app.gif3.GifMakeJob;
import app.solbevel.ExtFrameInfo;
import app.solbevel.FrameBitmapSource;
import app.solbevel.FramePreloader;
import app.solbevel.FrameSource;
import app.solbevel.Logger;
import app.util2.AppUtils;

import com.synonex.videoinspector.gif.PickFile;
import com.synonex.videoinspector.reart.BaseProducingActivity;
import com.synonex.videoinspector.reverse.BaseExtractFramesActivity;
import com.synonex.videoinspector.snippet.GifSnippetActivity;

import frames.FrameInfo;

import gif.encode.ColorMatcher;
import gif.encode.EncodeFrame;
import gif.encode.GifEncoder;

import app.executor.ExecutorConfig;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import collections.CollectionUtils;
import com.bumptech.glide.Glide;

public final class GifFrameProducer extends GifMakeJob {
   public final int endFrame;
   public final FrameSourceAdapter frameSource;
   public final int startFrame;
   /**
    * Shared by every producer; process calls prepare on it before each encode.
    */
   public static final ExecutorConfig CONFIG = new ExecutorConfig(2, 0);

   @Override
   public final void clearTask() {
      this.task = null;
      FramePreloader preloader = this.frameSource.getPreloader();
      preloader.setFailureCount(0);
      preloader.setSlowCount(0);
   }

   @Override
   public final void process(File output, com.bumptech.glide.c_2 progressReporter) throws IOException {
      Logger logger = app.media.Logger.logger;
      AppUtils.logInfo("gifSniptPrdctor", "start encoding");
      CONFIG.prepare();
      FrameSource source = this.frameSource;
      source.getPreloader().shrinkAdvance();
      FrameBitmapSource bitmapSource = new FrameBitmapSource(this, 1);
      BaseExtractFramesActivity activity = (GifSnippetActivity) this.activity;
      int width = activity.getGifWidth();
      int height = activity.getGifHeight();
      BitmapPool pool = Glide.get(activity).getBitmapPool();
      ColorMatcher matcher = new ColorMatcher(1.0F);
      GifEncoder encoder = new GifEncoder(width, height, pool, bitmapSource, matcher);
      // The encoder is stored as task before the terminated check, so anything reading task sees
      // it even when encoding is skipped.
      this.task = encoder;
      // If the encoder is already terminated right after construction, terminate is called on it
      // again, and no file is encoded or reported.
      if (encoder.terminated) {
         AppUtils.logInfo("gifSniptPrdctor", "prepared but terminated");
         encoder.terminate();
      } else {
         encoder.loopCount = source.getGifDescriptor().loopCount;
         int end = this.endFrame;
         int start = this.startFrame;
         // Both ends are inclusive: startFrame 3 and endFrame 7 give count 5 and frame indices 3
         // through 7.
         int count = end - start + 1;
         ArrayList frames = new ArrayList<>(count);
         for (int i = 0; i < count; i++) {
            int index = start + i;
            ExtFrameInfo info = (ExtFrameInfo) activity.getFrames().get(index);
            // Every frame gets the same temp file from pickFile; only the index, disposal method
            // and delay differ per frame.
            File file = this.pickFile.tempFile;
            int disposal = info.disposalMethod;
            FrameInfo frameInfo = new FrameInfo(index, disposal, 0L, file);
            long delay = info.delayMs;
            frames.add(new EncodeFrame(frameInfo, delay));
         }

         EncodeFrame lastFrame = (EncodeFrame) CollectionUtils.last(frames);
         int lastIndex = com.bumptech.glide.c_2.u(activity.getFrames());
         FrameInfo lastInfo = lastFrame.frame;
         // The snippet ends before the source does
         if (lastIndex > lastInfo.index) {
            // The change is made on the last FrameInfo after the list is built, so only the final
            // frame of the range is affected.
            lastInfo.disposalMethod = 1;
            AppUtils.logInfo("gifSniptPrdctor", "set last frame disposal none");
         }

         // onFileGenerated receives the encoder's return value along with the output file and
         // reporter, and is reached only when the encoder was not already terminated.
         this.onFileGenerated(progressReporter, encoder.encode(frames, output, progressReporter), output);
      }
   }

   public GifFrameProducer(BaseProducingActivity activity, PickFile pickFile, int startFrame, int endFrame, FrameSourceAdapter frameSource) {
      super(activity, pickFile, "gifSniptPrdctor");
      this.startFrame = startFrame;
      this.endFrame = endFrame;
      this.frameSource = frameSource;
   }
}
