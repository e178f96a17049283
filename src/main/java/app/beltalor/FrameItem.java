/*
 * One frame entry of a page, holding its index, cached flag, page, preloader and a changeable
 * timestamp; loadBitmap hands a bitmap to the page's strategy through consume.
 */
package app.beltalor;

import android.graphics.Bitmap;

public class FrameItem {
    public final FramePreloader preloader;
    public final int index;
    public long timestamp;
    public final boolean cached;
    public final BeltaLorAlignPage page;

    public FrameItem(BeltaLorAlignPage page, FramePreloader preloader, int index, boolean cached, long timestamp) {
        this.page = page;
        this.preloader = preloader;
        this.index = index;
        this.cached = cached;
        this.timestamp = timestamp;
    }

    public void loadBitmap(Bitmap b) {
        final BeltaLorAlignPage page = this.page;
        page.strategy.consume(b);
    }
}
