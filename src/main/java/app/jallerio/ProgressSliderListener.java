/*
 * Routes one slider's value into a GifProgressActivity setting chosen by type, then calls
 * stopPreview on the activity.
 */
package app.jallerio;

import app.ellavan.ValueListener;
import com.synonex.videoinspector.gifprogress.GifProgressActivity;

public final class ProgressSliderListener implements ValueListener {
    public final GifProgressActivity activity;
    public final int type;

    public ProgressSliderListener(GifProgressActivity gifProgressActivity, int i) {
        this.type = i;
        this.activity = gifProgressActivity;
    }

    @Override
    public final void onValueChanged(float f) {
        int groupState = this.type;
        GifProgressActivity gifProgressActivity2 = this.activity;
        // type 0 sets strokeWidth, which is SliderDrawer's horizontal inset. Type 1 sets
        // brushSize, its vertical offset, and type 2 sets zoomLevel, the bar height. Any other
        // value sets opacity, the thumb height.
        switch (groupState) {
            case 0:
                gifProgressActivity2.strokeWidth = f;
                gifProgressActivity2.stopPreview();
                return;
            case 1:
                gifProgressActivity2.brushSize = f;
                gifProgressActivity2.stopPreview();
                return;
            case 2:
                gifProgressActivity2.zoomLevel = f;
                gifProgressActivity2.stopPreview();
                return;
            default:
                gifProgressActivity2.opacity = f;
                gifProgressActivity2.stopPreview();
                return;
        }
    }
}
