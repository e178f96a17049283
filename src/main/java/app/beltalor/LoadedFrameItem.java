/*
 * Frame item that re-arms its preloader after passing its bitmap to the page: pendingPreload
 * becomes true and the counters are reset, so the next pass beyond the last frame calls
 * onPreloadFinished again.
 */
package app.beltalor;

import android.graphics.Bitmap;

public final class LoadedFrameItem extends FrameItem {
    public LoadedFrameItem(BeltaLorAlignPage page, FramePreloader preloader, int index, boolean cached, long timestamp) {
        super(page, preloader, index, cached, timestamp);
    }

    @Override
    public final void loadBitmap(Bitmap b) {
        super.loadBitmap(b);

        final FramePreloader preloader = this.preloader;
        preloader.pendingPreload = true;
        preloader.resetCounters();
    }
}
