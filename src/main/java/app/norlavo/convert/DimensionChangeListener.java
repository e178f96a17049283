/*
 * Turns each width seek bar value into a width and a height scaled from the GIF's original size,
 * passes both to the activity, then runs the supplied updater.
 */
package app.norlavo.convert;

import app.artwork.dimension.DimensionColorUpdater;
import app.ellavan.ValueListener;
import app.util2.AppUtils;

import com.synonex.videoinspector.norlavo.GifToVideoActivity;
import kotlin.jvm.functions.Function0;

// Keeps the output height in the GIF's aspect ratio while the width seek bar moves.
public final class DimensionChangeListener implements ValueListener {

    public final int width;
    public final int height;
    public final GifToVideoActivity activity;
    public final Function0 updateCallback;

    public DimensionChangeListener(int width, int height, GifToVideoActivity activity, DimensionColorUpdater updateCallback) {
        this.width = width;
        this.height = height;
        this.activity = activity;
        this.updateCallback = updateCallback;
    }

    @Override
    public final void onValueChanged(float value) {
        // Both values are rounded. For example, width 500, height 300 and value 333.4 give 333 by
        // 200, because 0.6668 × 300 = 200.04.
        int targetWidth = AppUtils.roundToInt(value);
        int targetHeight = AppUtils.roundToInt((value / this.width) * this.height);
        this.activity.updateProgress(targetWidth, targetHeight);
        this.updateCallback.invoke();
    }

}
