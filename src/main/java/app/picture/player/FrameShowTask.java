/*
 * Draws one frame of an `AbstractPicturePlayView` on the player's executor thread. It looks the
 * picture up in `frameList` and has the view's `frameLoader` produce a bitmap at the view's
 * current size. It then locks the view's canvas and passes both to `drawFrame`. Afterwards it
 * moves the seek bar and records the index in `previewingFrameIndex`.
 */
package app.picture.player;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.ProgressBar;

import collections.CollectionUtils;
import app.common.StringFormat;
import app.log.LogSink;
import app.media.Logger;
import app.quateto.pick.PictureInfo;
import app.util2.AppUtils;

public final class FrameShowTask implements Runnable {
    // when set, a frame that is already on screen is not drawn again
    public final boolean force;
    public final AbstractPicturePlayView view;
    public final int index;

    public FrameShowTask(boolean force, AbstractPicturePlayView view, int index) {
        this.force = force;
        this.view = view;
        this.index = index;
    }

    @Override
    public final void run() {
        AbstractPicturePlayView playView = view;
        int frameIndex = index;
        boolean skipIfShown = force;

        // For example, `showFrame(3, true)` right after frame 3 was handled only logs, while
        // `showFrame(3, false)` draws it again.
        if (skipIfShown && playView.previewingFrameIndex == frameIndex) {
            String message = StringFormat.wrapNumber("showfile[", frameIndex, "]: already shown");
            LogSink logSink = Logger.logger;
            AppUtils.logInfo("PicturePlayView", message);
        } else {
            PictureInfo picture = (PictureInfo) CollectionUtils.getOrNull(frameIndex, playView.frameList);
            if (picture != null) {
                // The size is read when the task runs, not when it was queued, so a layout change
                // in between is picked up.
                int width = playView.getWidth();
                int height = playView.getHeight();
                Bitmap bitmap = playView.frameLoader.loadFrame(picture, width, height);
                if (bitmap == null) {
                    Logger.logError("PicturePlayView", "show frame[" + frameIndex + "] failed:null");
                } else {
                    int bitmapWidth = bitmap.getWidth();
                    int bitmapHeight = bitmap.getHeight();

                    String message = StringFormat.builderOf("showfile[", frameIndex, "]:").append(picture.fundamental)
                            .append(" ").append(bitmapWidth).append("x").append(bitmapHeight).toString();

                    LogSink logSink = Logger.logger;
                    AppUtils.logInfo("PicturePlayView", message);

                    try {
                        // `lockCanvas` returns null when the surface is not available, for example
                        // before the texture exists; the frame is then skipped.
                        Canvas canvas = playView.lockCanvas();
                        if (canvas == null) {
                            AppUtils.logInfo("PicturePlayView", "canvas invalid");
                        } else {
                            // `drawFrame` unlocks and posts the canvas itself.
                            playView.drawFrame(bitmap, canvas);
                        }
                    } catch (Exception e) {
                        Logger.logError("PicturePlayView", "show frame[" + frameIndex + "] failed:" + e.getMessage());
                    }
                }
                // The seek bar and `previewingFrameIndex` are updated whenever a picture exists
                // for the index, even if loading or drawing failed.
                ProgressBar progressBar = playView.seekBar;
                if (progressBar != null) {
                    progressBar.setProgress(frameIndex);
                }

                playView.previewingFrameIndex = frameIndex;
            }
        }
    }
}
