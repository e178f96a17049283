/*
 * Runnable that performs one step for a ScrollTextView, chosen by kind. Kind 0 checks whether the
 * text is fully visible, kind 1 advances the scroll, and any other value only redraws.
 */
package app.aspect2;

import com.synonex.videoinspector.quateto.attr.aspectratio.ScrollTextView;

public final class ScrollTextTask implements Runnable {

    public final int kind;
    public final ScrollTextView view;

    public ScrollTextTask(ScrollTextView scrollTextView, int i10) {
        this.kind = i10;
        this.view = scrollTextView;
    }

    @Override
    public final void run() {
        int i10 = this.kind;
        ScrollTextView scrollTextView = this.view;
        switch (i10) {
            case 0:
                scrollTextView.checkFullyVisible();
                return;
            case 1:
                // One step moves scrollOffset by scrollDirection. With offset 9, direction 1 and
                // step 10 the offset reaches 10, so scrollCycles is reset when it is at least 4,
                // and otherwise another scroll is scheduled. Any other offset falls through to
                // checkFullyVisible.
                scrollTextView.scrollOffset += scrollTextView.scrollDirection;
                scrollTextView.invalidate();
                if (scrollTextView.scrollOffset == scrollTextView.scrollStep) {
                    int i11 = scrollTextView.scrollCycles;
                    if (i11 >= 4) {
                        scrollTextView.scrollCycles = 0;
                        return;
                    } else {
                        scrollTextView.scheduleScroll();
                        return;
                    }
                }
                scrollTextView.checkFullyVisible();
                return;
            default:
                scrollTextView.invalidate();
                return;
        }
    }
}
