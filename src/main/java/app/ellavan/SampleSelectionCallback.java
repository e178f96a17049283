package app.ellavan;

import lib.os.thread.main.handler.MainHandler;
import com.synonex.videoinspector.artwork.ellavan.ArtworkPostDevActivity;
import com.synonex.videoinspector.artwork.ellavan.SampleAdapter;

/** 样例项选中结果桥接回调。 */
public final class SampleSelectionCallback implements ResultCallback {

    public final ArtworkPostDevActivity activity;
    public final SampleAdapter adapter;

    public SampleSelectionCallback(ArtworkPostDevActivity activity, SampleAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final void onResult(SampleInfo sampleInfo, boolean result) {
        MainHandler.postDelayed(new androidx.media3.common.util.d_2(9, activity, adapter, sampleInfo), 0L);
    }
}
