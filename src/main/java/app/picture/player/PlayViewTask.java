/*
 * Runs one of three small actions for a `PicturePlayView`, chosen by `type`: 0 clears the view's
 * surface to transparent, 1 reports true to the view's `eventListener`, and any other value
 * reports false.
 */
package app.picture.player;

import android.graphics.Canvas;
import android.graphics.PorterDuff;

import com.synonex.videoinspector.quateto.player.PicturePlayView;

import app.log.LogSink;
import app.media.Logger;
import app.util2.AppUtils;

public final class PlayViewTask implements Runnable {
    public final int type;
    public final PicturePlayView view;

    public PlayViewTask(PicturePlayView view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final void run() {
        PicturePlayView playView = view;
        switch (type) {
            case 0:
                int flag = PicturePlayView.NONE;
                LogSink logSink = Logger.logger;
                AppUtils.logInfo("PicturePlayView", "clear surface");
                // Without a canvas (surface not available) the clear is skipped. Otherwise the
                // `finally` block posts the canvas even if clearing failed.
                Canvas canvas = playView.lockCanvas();
                if (canvas != null) {
                    try {
                        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                    } catch (Throwable e) {
                        Logger.logErrorArgs("PicturePlayView", "clear canvas failed", e);
                    } finally {
                        playView.unlockCanvasAndPost(canvas);
                    }
                }
                break;
            case 1:
                playView.eventListener.onBooleanChanged(true);
                break;
            // Every type other than 0 and 1, negatives included, ends up here.
            default:
                playView.eventListener.onBooleanChanged(false);
        }
    }
}
