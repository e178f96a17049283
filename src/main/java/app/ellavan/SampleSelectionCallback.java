/*
 * Serves two roles, chosen by constructor. With an activity and an adapter it is a ResultCallback
 * whose onResult posts work to the main thread. With a kind and a SampleDimensionsController it is
 * a no-argument function whose kind 5 releases a sample job that is still busy. Calling invoke()
 * on an instance that is not kind 5 throws.
 */
package app.ellavan;

import lib.os.thread.main.handler.MainHandler;
import com.synonex.videoinspector.artwork.ellavan.ArtworkPostDevActivity;
import com.synonex.videoinspector.artwork.ellavan.SampleAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** 样例项选中结果桥接回调。 */
public final class SampleSelectionCallback implements ResultCallback, Function0<Unit> {

    public final ArtworkPostDevActivity activity;
    public final SampleAdapter adapter;

    /** Merged-lambda kind of the no-argument form; -1 for the result bridge above. */
    public final int kind;
    public final SampleDimensionsController controller;

    public SampleSelectionCallback(ArtworkPostDevActivity activity, SampleAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
        this.kind = -1;
        this.controller = null;
    }

    /** Kind 5: dismiss of the sample processing dialog, which stops a sample still being cut. */
    public SampleSelectionCallback(int kind, SampleDimensionsController controller) {
        this.activity = null;
        this.adapter = null;
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 5: {
                // If there is no job, or its job is no longer busy, nothing is released.
                GifEstimator estimator = controller.getSampleJob();
                if (estimator != null && estimator.busy) {
                    estimator.release();
                }
                return Unit.INSTANCE;
            }
            default:
                // Instances built with the two-argument constructor have kind -1 and reach this
                // branch.
                throw new IllegalStateException("unknown kind " + kind);
        }
    }

    @Override
    public final void onResult(SampleInfo sampleInfo, boolean result) {
        // Posting with zero delay runs the update on the main thread after the current message,
        // whichever thread delivered the result. The posted task receives the activity, the
        // adapter and the sample.
        MainHandler.postDelayed(new androidx.media3.common.util.d_2(9, activity, adapter, sampleInfo), 0L);
    }
}
