/*
 * Source for the first frame of a GIF, which also sets that GIF up for rendering. nextFrame builds
 * a preloader tied to the activity's lifecycle, attaches it to the descriptor, creates a new page
 * over it, appends that page to the shared list and renders frame 0 through it.
 */
package app.preload;

import android.graphics.Bitmap;

import androidx.lifecycle.LifecycleOwnerKt;

import app.gif.decoder.GifFrameDecoder;
import app.gif.decoder.GifPreloader;
import app.beltalor.FramePreloader;
import app.beltalor.BeltaLorAlignPage;


import com.synonex.videoinspector.concat.BeltaLorActivity;

import kotlin.coroutines.Continuation;

import frames.FrameInfo;

import gif.parse.GifDescriptor;

import java.util.ArrayList;

public final class HeadFrameSource extends FrameSource {
    public final GifDescriptor session;
    public final FrameSource source;
    public final BeltaLorActivity activity;

    public HeadFrameSource(
            GifDescriptor session,
            BeltaLorActivity activity,
            FrameSource source,
            FrameInfo frame,
            long delayMs,
            ArrayList frames
    ) {
        super(frame, delayMs, frames);
        this.session = session;
        this.activity = activity;
        this.source = source;
    }

    @Override
    public final void renderTo(Bitmap bitmap) {
        BeltaLorAlignPage page;
        // Both branches read the first page of the shared list. A one-frame GIF has no tail
        // source, so its head takes its page out of the list as a tail does.
        if (session.frames.size() == 1) {
            page = (BeltaLorAlignPage) source.frames.remove(0);
        } else {
            page = (BeltaLorAlignPage) source.frames.get(0);
        }
        page.strategy.consume(bitmap);
    }

    @Override
    public final Object nextFrame(Continuation cont) {
        // A new preloader and page are made on every call, so each call appends another page to
        // the shared list.
        GifPreloader preloader = new FramePreloader(LifecycleOwnerKt.getLifecycleScope(activity), session);
        preloader.shrinkAdvance();
        session.graphicControl = preloader;
        BeltaLorAlignPage page = new BeltaLorAlignPage(session, new GifFrameDecoder(session), activity);
        page.updateRenderMode();
        source.frames.add(page);
        return page.strategy.renderFrame(0, cont);
    }
}
