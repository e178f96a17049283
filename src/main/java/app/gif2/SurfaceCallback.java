/*
 * Surface lifecycle callback for two kinds of SurfaceView: kind 0 is a PhotoView2, and any other
 * kind is a FramePlayView. For the photo view it draws once when the surface appears. On
 * destruction it drops the transparency tile and cancels the render job. For the frame player it
 * records whether playback was interrupted and resets the player when it was stopped. On the next
 * surface creation it either restarts frame playback or resumes the preview.
 */
package app.gif2;

import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.media3.common.util.c_2;

import com.synonex.videoinspector.video.FramePlayView;

import app.animation.VideoLayoutHelper;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import app.log.LogSink;
import app.media.Logger;
import app.media.SurfaceCallbackBase;
import app.util2.AppUtils;
import app.animation.PlayFramesAction;

public final class SurfaceCallback extends SurfaceCallbackBase {
  public final int kind;
  public final SurfaceView view;

  public SurfaceCallback(SurfaceView view, int i) {
    this.kind = i;
    this.view = view;
  }

  @Override
  public final void surfaceCreated(SurfaceHolder holder) {
    int i;
    SurfaceView view = this.view;
    switch (kind) {
      // Drawing at once shows the background and current frame without waiting for a render
      // request.
      case 0:
        ((PhotoView2) view).renderToSurface();
        return;
      default:
        FramePlayView fpv = (FramePlayView) view;
        String message = c_2.r("surface created resume only:", fpv.suspended);
        LogSink sink = Logger.sink;
        AppUtils.logInfo("FramePlayView", message);
        // suspended is set by surfaceDestroyed when nothing was rendering. Playback restarts only
        // if currentFrame is still an index of at least 0, and the reset path sets it to -1.
        if (fpv.suspended) {
          fpv.suspended = false;
          i = fpv.currentFrame;
          if (i >= 0) {
            fpv.launchRendering(new PlayFramesAction(fpv));
          }
        } else {
          fpv.resumePreview();
        }
        return;
      }
    }

  @Override
  public final void surfaceDestroyed(SurfaceHolder holder) {

    switch (kind) {
      case 0:
        LogSink sink = Logger.sink;
        AppUtils.logInfo("PhotoView", "surface destroyed");
        PhotoView2 photoView = (PhotoView2) view;
        photoView.transparencyTile = null;
        Job job = photoView.renderJob;
        if (job != null) {
          photoView.renderJob = null;
          job.cancel(null);
        }
        return;

      default:
        String message = c_2.r("surface destroyed previewing:",
            ((FramePlayView) view).rendering);
        LogSink logSink = Logger.sink;
        AppUtils.logInfo("FramePlayView", message);
        // A stopped player is fully reset, and the reset clears suspended again, so the next
        // surfaceCreated calls resumePreview instead of restarting playback.
        if (!((FramePlayView) view).rendering) {
          ((FramePlayView) view).suspended = true;
        }
        if (((FramePlayView) view).stopped) {
          FramePlayView fpv = (FramePlayView) view;
          fpv.stopped = false;
          fpv.clearPause();
          fpv.suspended = false;
          fpv.frameLoader = null;
          fpv.playSpeedTimes = 0.9F;
          fpv.rendering = false;
          fpv.currentFrame = -1;
          Job resetJob = fpv.renderJob;
          if (resetJob != null) {
            fpv.renderJob = null;
            resetJob.cancel(null);
          }
          AppUtils.logInfo("FramePlayView", "reset player");
        }
        FramePlayView player = (FramePlayView) view;
        // Any render job still held is cancelled, whether or not the player was reset.
        Job runningJob = player.renderJob;
        if (runningJob != null) {
          player.renderJob = null;
          runningJob.cancel(null);
        }
        // The frame cache is closed, but the field keeps its reference.
        // It is the render thread's dispatcher; launchRendering builds a new one once it is shut down.
        ExecutorCoroutineDispatcher cache = ((FramePlayView) view).executor;
        if (cache != null) {
          cache.close();
        }
        return;

    }
  }
}
