package frames;

import android.graphics.Bitmap;

/**
 * A decoded GIF frame handed to the main thread for display: the bitmap to show and the progress
 * bar's maximum (the last frame index) that goes with it.
 */
public final class FrameData {
    public final Bitmap bitmap;
    public final int maxProgress;

    public FrameData(Bitmap bitmap, int maxProgress) {
        this.bitmap = bitmap;
        this.maxProgress = maxProgress;
    }
}
