package app.preload;

import android.graphics.Bitmap;

import app.beltalor.BeltaLorAlignPage;


import frames.FrameInfo;

import java.util.ArrayList;

/**
 * Source for the last frame of a GIF. It renders through the first page of the wrapped source's
 * shared page list and takes that page out of it.
 */
public final class TailFrameSource extends FrameSource {
    public final FrameSource source;

    public TailFrameSource(FrameSource source, FrameInfo frame, long delayMs, ArrayList frames) {
        super(frame, delayMs, frames);
        this.source = source;
    }

    @Override
    public final void renderTo(Bitmap bitmap) {
        // The GIF ends here: its page leaves the shared list, so the next GIF's page is first.
        BeltaLorAlignPage page = (BeltaLorAlignPage) source.frames.remove(0);
        page.strategy.consume(bitmap);
    }
}
