/*
 * Binds one seek-bar progress value and one preview-image index. Method b moves the bar's preview
 * to that pair, records the index as the last preview image and returns false. Method a accepts
 * anything and returns true.
 */
package app.animation;

public final class PreviewImageListener {
    public final PreviewableRangeSeekBar2 page;
    public final int progress;
    public final int imageIndex;

    public PreviewImageListener(PreviewableRangeSeekBar2 previewableRangeSeekBar, int i, int i2) {
        this.page = previewableRangeSeekBar;
        this.progress = i;
        this.imageIndex = i2;
    }

    public final boolean a(Object obj) {
        return true;
    }

    public final boolean b(Object obj) {
        PreviewableRangeSeekBar2 previewableRangeSeekBar = this.page;
        previewableRangeSeekBar.onPreviewMove(this.progress, this.imageIndex);
        // This is recorded after onPreviewMove, so the move still sees the previous index.
        previewableRangeSeekBar.setLastPreviewImvIndex(this.imageIndex);
        return false;
    }
}
