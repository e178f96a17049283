package app.preload;

import android.graphics.Bitmap;

import app.beltalor.BeltaLorAlignPage;

import collections.CollectionUtils;

import frames.FrameInfo;

import java.util.ArrayList;

/**
 * Source for the last frame of a GIF. It renders through the first page of the wrapped source's
 * shared page list.
 */
public final class TailFrameSource extends FrameSource {
    public final FrameSource source;

    public TailFrameSource(FrameSource source, FrameInfo frame, long delayMs, ArrayList frames) {
        super(frame, delayMs, frames);
        this.source = source;
    }

    @Override
    public final void renderTo(Bitmap bitmap) {
        BeltaLorAlignPage page = (BeltaLorAlignPage) CollectionUtils.first(source.frames);
        page.strategy.consume(bitmap);
    }
}
