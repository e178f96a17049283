/*
 * A picture-sequence player view whose constructor creates its frame list, frame loader,
 * surface-texture listener and event callback. Pausing records a listener plus the paused and
 * temporary flags through the base class setters, but only while a preview is running; otherwise
 * the listener runs at once. Resuming stores a start index, clears the paused flag and queues a
 * task on the base class executor.
 */
package com.synonex.videoinspector.quateto.player;

import app.common.StringFormat;

import android.content.Context;
import android.util.AttributeSet;

import androidx.lifecycle.b;

import app.artwork.BooleanCallback;
import app.artwork.SurfaceTextureListener;

import app.media.Logger;

import app.logging.LogWriter;

import java.util.ArrayList;

import app.util2.AppUtils;

import app.picture.player.AbstractPicturePlayView;
import app.picture.player.FrameLoader;

import kotlin.jvm.functions.Function0;

public final class PicturePlayView extends AbstractPicturePlayView {
    public static final int NONE;
    public BooleanCallback eventListener;

    static {
        NONE = 0;
    }

    public PicturePlayView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.frameList = new ArrayList();
        this.frameLoader = new FrameLoader(context);
        // Starts at -1, below any valid list index, before any frame has been previewed.
        this.previewingFrameIndex = -1;

        setSurfaceTextureListener(new app.artwork.SurfaceTextureListener(this, 1));
        this.eventListener = new BooleanCallback();
    }

    // When bit 0 of mask is set, the temporary flag defaults to false.
    public static boolean pauseAndNotify$default(PicturePlayView view, boolean temporary, int mask) {
        return view.pauseAndNotify((mask & 1) != 0 ? false : temporary, null);
    }

    /**
     * Returns true only when a preview is running and the pause request was recorded. When nothing
     * is previewing, the given listener, if any, is invoked immediately and false is returned.
     */
    public final boolean pauseAndNotify(boolean temporary, Function0 pausedListener) {
        if (!this.previewing) {
            if (pausedListener != null) {
                pausedListener.invoke();
            }
            return false;
        }
        setPausedListener$app_commMrktArmeabi_v7aWithadRelease(pausedListener);
        setPaused$app_commMrktArmeabi_v7aWithadRelease(true);
        setPausedTemporary$app_commMrktArmeabi_v7aWithadRelease(temporary);
        return true;
    }

    public final void resumePreview(int frameIndex) {
        LogWriter logger = Logger.logger;
        AppUtils.logInfo("PicturePlayView", StringFormat.format("resume preview from:", frameIndex));

        // The index is stored one below the requested frame, so resumePreview(5) stores 4. The
        // paused flag is cleared before the task is queued on the executor.
        setPreviewingFrameIndex$app_commMrktArmeabi_v7aWithadRelease(frameIndex - 1);
        this.paused = false;
        getExecutor().execute(new b(24, this));
    }

    public final void setEventListener(BooleanCallback booleanCallback) {
        this.eventListener = booleanCallback;
    }
}
