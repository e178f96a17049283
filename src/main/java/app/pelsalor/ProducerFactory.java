/*
 * Creates the GIF job and the purchase-key prefix for one of two screens, chosen by KIND at
 * construction. KIND 0 comes from the GifPelsaLorActivity constructor and builds a
 * GifFramesProducer. KIND 1 comes from the GifSnippetRepeatActivity constructor and builds a
 * SnippetRepeatProducer around the SnippetFrameTimer. Each createJob call returns a new job.
 */
package app.pelsalor;

import com.synonex.videoinspector.pelsalor.GifPelsaLorActivity;
import com.synonex.videoinspector.gif.PickFile;
import com.synonex.videoinspector.snippet.repeat.GifSnippetRepeatActivity;

import app.gif3.GifMakeJob;
import app.gif3.GifProducerBase;
import app.solbevel.FrameSource;
import app.gif.repeat.SnippetFrameTimer;
import app.gif.repeat.SnippetRepeatProducer;

public final class ProducerFactory extends GifProducerBase {

    public final int KIND;
    public final FrameSource factory;

    public ProducerFactory(GifPelsaLorActivity activity, PickFile pickFile, FrameSource source) {
        super(activity, pickFile, "GifFrmMgr");
        KIND = 0;
        factory = source;
    }

    public ProducerFactory(GifSnippetRepeatActivity activity, PickFile pickFile, SnippetFrameTimer source) {
        super(activity, pickFile, "SniptRept");
        KIND = 1;
        factory = source;
    }

    @Override
    public final GifMakeJob createJob() {
        switch (KIND) {
            case 0: {
                return new GifFramesProducer(producingActivity, pickFile, factory);
            }
            default: {
                // Only the KIND 1 constructor stores a SnippetFrameTimer, so this cast holds for
                // every job created here.
                return new SnippetRepeatProducer(producingActivity, pickFile, ((SnippetFrameTimer) factory));
            }
        }
    }

    @Override
    public final String getKeyPrefix() {
        switch (KIND) {
            case 0: {
                return "giffrmmgr_single_purchase";
            }
            default: {
                return "gifsniptrept_single_purchase";
            }
        }
    }
}
