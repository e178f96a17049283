/*
 * Preloader tied to a BeltaLorActivity's lifecycle scope that, when its page's frames run out,
 * warms up the next page in the activity's loaded list. It finds its own page by comparing each
 * page's GifDrawable with pageInfo. It wraps to the start after the last page and then loads two
 * frames of that next page.
 */
package app.beltalor;

import androidx.lifecycle.LifecycleOwnerKt;

import app.gif.decoder.GifPreloader;
import app.util2.AppUtils;
import app.util2.ObjectUtil;
import com.synonex.videoinspector.concat.BeltaLorActivity;
import gif.parse.GifDescriptor;

import java.util.ArrayList;
import java.util.Iterator;

public final class TailPreloader extends FramePreloader {
    public final BeltaLorActivity activity;
    public final GifDescriptor pageInfo;

    public TailPreloader(BeltaLorActivity a, GifDescriptor info) {
        super(LifecycleOwnerKt.getLifecycleScope(a), info);
        this.activity = a;
        this.pageInfo = info;
    }

    // Starts preloading the first frames of the page after this one
    @Override
    public final void onPreloadFinished() {
        final BeltaLorActivity activity = this.activity;
        final ArrayList pages = activity.getLoadedItems();
        final Iterator iterator = pages.iterator();

        // If no page matches, currentIndex ends at -1, so nextIndex becomes 0 and the first page
        // is preloaded.
        int currentIndex = 0;
        while (true) {
            if (!iterator.hasNext()) {
                currentIndex = -1;
                break;
            }
            final BeltaLorAlignPage page = (BeltaLorAlignPage) iterator.next();
            if (ObjectUtil.areEqual(page.getGifDrawable(), this.pageInfo)) {
                break;
            }
            currentIndex++;
        }

        final int amount = pages.size();
        // Example: 3 pages with current 2 give next 0. The list must not be empty, since a size of
        // 0 makes the modulo throw ArithmeticException.
        final int nextIndex = (currentIndex + 1) % amount;
        final String msg = "on tail current:" + currentIndex + " next:" + nextIndex + " amount:" + amount;
        AppUtils.logInfo("BeltaLorPage", msg);

        final BeltaLorAlignPage nextPage = (BeltaLorAlignPage) pages.get(nextIndex);
        final GifPreloader nextPreloader = nextPage.getGifDrawable().graphicControl;

        final int nextSize = nextPreloader.metadata.frames.size();
        // Frame indices wrap by the next page's frame count, so a single-frame page loads frame 0
        // twice, and a page with no frames throws on the modulo.
        for (int i = 0; i < 2; i++) {
            nextPreloader.loadFrame(i % nextSize);
        }
    }
}
