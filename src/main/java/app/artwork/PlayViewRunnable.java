/*
 * Wraps one boolean notification to an ArtworkPlayView so it can run later on whatever queue
 * executes it; eventListener is read when run, not at construction, so it must be set by then.
 */
package app.artwork;

import com.synonex.videoinspector.artwork.ArtworkPlayView;

/** Sends true or false, chosen by index, to the play view's event listener. */
public final class PlayViewRunnable implements Runnable {
    public final int index;
    public final ArtworkPlayView view;

    public PlayViewRunnable(ArtworkPlayView artworkPlayView, int i) {
        this.index = i;
        this.view = artworkPlayView;
    }

    @Override
    public final void run() {
        int index = this.index;
        ArtworkPlayView view = this.view;
        // Index 0 sends true; every other index, not only 1, sends false.
        switch (index) {
            case 0:
                view.eventListener.onBooleanChanged(true);
                return;
            default:
                view.eventListener.onBooleanChanged(false);
                return;
        }
    }
}
