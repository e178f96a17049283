/*
 * Runnable that runs a deferred ad load on its holder; the mode only picks the log message, except
 * that mode 1 also sets the holder's delayed flag before calling loadAd.
 */
package app.adview;

import app.media.Logger;

public final class DelayedAction implements Runnable {
    public final int mode;
    public final GdtAdHolder owner;

    public DelayedAction(GdtAdHolder owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        GdtAdHolder holder = this.owner;
        switch (mode) {
            case 0: {
                Logger.logInfo(holder.logTag, "resume delay time's up");
                holder.loadAd();
                return;
            }
            case 1: {
                Logger.logInfo(holder.logTag, "perform ad load after delay");
                // Only mode 1 marks the holder as delayed; mode 0 and every other value just log
                // and load.
                holder.delayed = true;
                holder.loadAd();
                return;
            }
            default: {
                Logger.logInfo(holder.logTag, "delay time's up");
                holder.loadAd();
                return;
            }
        }
    }
}
