package gifart;

import com.synonex.videoinspector.reart.CropThumbnailView;

/**
 * Repeats CropThumbnailView.fitToAspectRatio with the same ratio once the view has had time to be
 * laid out; the view posts it while its size is still below 1 px.
 */
public final class FitRetryRunnable implements Runnable {
    public final CropThumbnailView view;
    public final int widthRatio;
    public final int heightRatio;

    public FitRetryRunnable(CropThumbnailView view, int widthRatio, int heightRatio) {
        this.view = view;
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
    }

    @Override
    public void run() {
        this.view.fitToAspectRatio(this.widthRatio, this.heightRatio);
    }
}
