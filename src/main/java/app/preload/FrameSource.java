/*
 * Encoder frame that renders through the first page of a page list shared by all sources of one
 * encode: nextFrame asks that page's strategy for the frame at this frame's index, and renderTo
 * passes the rendered bitmap back to it. Both need the list to be non-empty.
 */
package app.preload;

import android.graphics.Bitmap;

import app.beltalor.BeltaLorAlignPage;

import kotlin.coroutines.Continuation;

import frames.FrameInfo;

import gif.encode.EncodeFrame;

import java.util.ArrayList;

public class FrameSource extends EncodeFrame {
    public final ArrayList frames;

    public FrameSource(FrameInfo frame, long delayMs, ArrayList frames) {
        super(frame, delayMs);
        this.frames = frames;
    }

    public void renderTo(Bitmap bitmap) {
        BeltaLorAlignPage page = (BeltaLorAlignPage) frames.get(0);
        page.strategy.consume(bitmap);
    }

    public Object nextFrame(Continuation cont) {
        BeltaLorAlignPage page = (BeltaLorAlignPage) frames.get(0);
        return page.strategy.renderFrame(frame.index, cont);
    }
}
