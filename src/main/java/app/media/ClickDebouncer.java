/*
 * Counts a click within 400 ms of the last accepted one as a repeat; repeats don't move
 * lastClickTime.
 */
package app.media;

public final class ClickDebouncer {
    public long lastClickTime = -31;

    public final boolean isDoubleClick() {
        long currentTimeMillis = System.currentTimeMillis();
        long j = currentTimeMillis - this.lastClickTime;
        boolean z = 0 <= j && j < 400;
        if (!z) {
            this.lastClickTime = currentTimeMillis;
        }
        return z;
    }
}
