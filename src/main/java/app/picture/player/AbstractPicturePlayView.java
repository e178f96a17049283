/*
 * Plays a list of still pictures as frames on a `TextureView`, drawing off the UI thread.
 * `showFrame` queues a `FrameShowTask` on a single-thread executor; the task loads the bitmap
 * through `frameLoader`, locks this view's canvas and calls `drawFrame`, which always posts the
 * canvas back. `previewingFrameIndex` and the pause and preview flags are read and written both by
 * callers and by that worker. `onPresent` either redraws the pending frame or clears `paused` and
 * queues more work on the same executor.
 */
package app.picture.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.SeekBar;

import app.concurrent.NamedThreadFactoryBuilder;
import kotlin.jvm.functions.Function0;
import app.log.LogSink;
import app.media.Logger;
import app.quateto.pick.PictureInfo;
import app.util2.AppUtils;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class AbstractPicturePlayView extends TextureView {

    /**
     * May be null or already shut down; `getExecutor` replaces it in either case, so code goes
     * through that method rather than this field.
     */
    public ExecutorService executor;
    public static final int DEFAULT_FLAG = 0;

    public SeekBar seekBar;
    public Function0 pausedListener;
    public volatile boolean previewing;
    public volatile boolean paused;
    public volatile boolean pausedTemporary;
    /**
     * When true, `drawFrame` clears the canvas before drawing, so a picture with transparent areas
     * does not show the previous frame through them.
     */
    public boolean frameTransparency;

    /**
     * Indexed by frame number. `FrameShowTask` draws nothing when `CollectionUtils.getOrNull`
     * gives no picture for an index.
     */
    public List frameList;
    /**
     * Not set in this class. It has to be assigned before the first `showFrame`, because
     * `FrameShowTask` calls `loadFrame` on it directly.
     */
    public FrameLoader frameLoader;
    public boolean pendingPresent;
    /**
     * The index of the last frame a `FrameShowTask` handled. It is written on the worker thread
     * even when loading or drawing failed, and `onPresent` skips the redraw when it is negative.
     */
    public int previewingFrameIndex;

    public long lastUpdateTime;

    /**
     * Returns at once; loading and drawing happen later on the executor thread. Because that
     * executor has one thread, frames requested in sequence are handled in request order.
     */
    public final void showFrame(int index, boolean force) {
        ExecutorService exex = getExecutor();
        exex.execute(new FrameShowTask(force, this, index));
    }

    /**
     * The canvas must come from `lockCanvas`. The `finally` block posts it even if drawing throws,
     * so the surface is never left locked. A recycled bitmap is not drawn, leaving only the clear,
     * if any.
     */
    public final void drawFrame(Bitmap bitmap, Canvas canvas) {
        try {
            if (frameTransparency) {
                canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            }

            if (!bitmap.isRecycled()) {
                canvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
            }
        } finally {
            unlockCanvasAndPost(canvas);
        }
    }

    // single worker thread, recreated after a shutdown
    public final ExecutorService getExecutor() {
        if (this.executor != null && !this.executor.isShutdown()) {
            return executor;
        } else {
            // Each new executor gets a thread factory whose name format includes this view's
            // `hashCode`, so worker threads from different views can be told apart.
            NamedThreadFactoryBuilder factory = new NamedThreadFactoryBuilder(1);
            factory.setNameFormat("PicPler%d-" + hashCode());
            return this.executor = Executors.newSingleThreadExecutor(factory.build());
        }
    }

    public final void onPresent() {
        // Logs the value of `pendingPresent` before it is consumed below.
        String message = androidx.media3.common.util.c_2.r("on present only:", this.pendingPresent);
        LogSink logSink = Logger.logger;
        AppUtils.logInfo("PicturePlayView", message);

        // A pending present only redraws the current frame with `force` off, so it is drawn even
        // though it is already shown, and it leaves `paused` unchanged. Otherwise playback
        // resumes: `paused` is cleared and further work is queued on the same executor.
        if (pendingPresent) {
            pendingPresent = false;
            if (previewingFrameIndex >= 0) {
                this.showFrame(previewingFrameIndex, false);
            }
        } else {
            paused = false;
            this.getExecutor().execute(new androidx.lifecycle.b(24, this));
        }

    }

    public final List<PictureInfo> getFrameList$app_commMrktArmeabi_v7aWithadRelease() {
        return frameList;
    }

    public final Function0 getPausedListener$app_commMrktArmeabi_v7aWithadRelease() {
        return pausedListener;
    }

    public final int getPreviewingFrameIndex$app_commMrktArmeabi_v7aWithadRelease() {
        return previewingFrameIndex;
    }

    public final void setFrameList$app_commMrktArmeabi_v7aWithadRelease(List<PictureInfo> frameList) {
        this.frameList = frameList;
    }

    public final void setFrameTransparency$app_commMrktArmeabi_v7aWithadRelease(boolean frameTransparency) {
        this.frameTransparency = frameTransparency;
    }

    public final void setPaused$app_commMrktArmeabi_v7aWithadRelease(boolean paused) {
        this.paused = paused;
    }

    public final void setPausedListener$app_commMrktArmeabi_v7aWithadRelease(Function0 pausedListener) {
        this.pausedListener = pausedListener;
    }

    public final void setPausedTemporary$app_commMrktArmeabi_v7aWithadRelease(boolean pausedTemporary) {
        this.pausedTemporary = pausedTemporary;
    }

    public final void setPreviewing$app_commMrktArmeabi_v7aWithadRelease(boolean previewing) {
        this.previewing = previewing;
    }

    public final void setPreviewingFrameIndex$app_commMrktArmeabi_v7aWithadRelease(int previewingFrameIndex) {
        this.previewingFrameIndex = previewingFrameIndex;
    }

    public AbstractPicturePlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
