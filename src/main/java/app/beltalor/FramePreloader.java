/*
 * Preloader that looks ahead advanceCount frames from the current index and reports reaching the
 * end of the frame list through the overridable onPreloadFinished hook. pageCount is the frame
 * count, read once at construction. pendingPreload starts true and is cleared the first time the
 * end is reached, so the hook fires again only after something sets it back to true.
 */
package app.beltalor;

import androidx.lifecycle.LifecycleCoroutineScope;

import app.gif.decoder.GifPreloader;
import gif.parse.GifDescriptor;

public class FramePreloader extends GifPreloader {
    public final int pageCount;
    public boolean pendingPreload;

    public FramePreloader(LifecycleCoroutineScope lcs, GifDescriptor info) {
        super(lcs, info);
        this.pageCount = info.frames.size();
        this.pendingPreload = true;
    }

    // Loads the next frames; reaching the last frame triggers onPreloadFinished once
    @Override
    public final void preload(int currentIndex) {
        int count = this.advanceCount;
        int start = 1;

        // With advanceCount 0 or less nothing loads. Example: pageCount 10, advanceCount 3 and
        // index 5 load frames 6, 7 and 8; index 8 loads 9, then 10 hits the end and calls the hook
        // if pending.
        if (start <= count) {
            while (true) {
                final int pc = this.pageCount;
                int next = currentIndex + start;

                if (next >= pc) {
                    if (!this.pendingPreload) {
                        break;
                    }
                    this.pendingPreload = false;
                    this.onPreloadFinished();
                    break;
                }

                this.loadFrame(next);

                if (start != count) {
                    ++start;
                } else {
                    break;
                }
            }
        }
    }

    public void onPreloadFinished() {
    }
}
