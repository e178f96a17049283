/*
 * Free-trial gate for GIF snippets: it supplies the purchase key prefix and, on request, a
 * GifFrameProducer for the stored frame range and source.
 */
package gif.snippet;

import app.gif3.FreeTrialGate;
import app.gif3.GifMakeJob;

import com.synonex.videoinspector.gif.PickFile;
import com.synonex.videoinspector.snippet.GifSnippetActivity;

public final class GifProducerFactory extends FreeTrialGate {
   public final int frameStart;
   public final int frameEnd;
   public final FrameSourceAdapter frameSource;
   @Override
   public final String getKeyPrefix() {
      return "gifsnipt_single_purchase";
   }

   @Override
   public final GifMakeJob createJob() {
      // A new producer is built on each call from the gate's producing activity and pick file,
      // plus the range and frame source given here.
      return new GifFrameProducer(this.producingActivity, this.pickFile, this.frameStart, this.frameEnd, this.frameSource);
   }

   public GifProducerFactory(GifSnippetActivity activity, PickFile pickFile, int frameStart, int frameEnd, FrameSourceAdapter frameSource) {
      super(activity, pickFile, "GifSnipt");
      this.frameStart = frameStart;
      this.frameEnd = frameEnd;
      this.frameSource = frameSource;
   }
}
