package lib.app.common.view.gif;

import com.synonex.videoinspector.work.view.NsGifView;

import app.media.Logger;
import lib.gif.decoder.GifDecoder;

/**
 * Background step of NsGifView's previous/next-frame buttons: decodes the frame at index into
 * the decoder's frame bitmap, then has the view redraw and move its progress bar there. A
 * decoder released meanwhile (a new file was loaded) makes this do nothing.
 */
public final class FrameJumpTask implements Runnable {
    private final NsGifView view;
    private final int index;
    private final GifDecoder decoder;

    public FrameJumpTask(NsGifView view, int index, GifDecoder decoder) {
        this.view = view;
        this.index = index;
        this.decoder = decoder;
    }

    @Override
    public void run() {
        try {
            if (decoder.jumpTo(index)) {
                view.updateProgress(index);
            }
        } catch (IllegalStateException e) {
            Logger.logError("NsGifView", "jump to frame " + index + " failed", e);
        }
    }
}
