/*
 * Coroutine exception handler for frame stepping on a GifPhotoView: kind 0 labels errors as
 * next-frame failures, and any other kind as previous-frame failures. It shares the view's
 * traceReported flag with PhotoView2.renderToSurface. So only the first failure of either source
 * per view goes to c_2.z, and later ones are only logged.
 */
package app.gif2;

import androidx.media3.common.util.c_2;

import com.synonex.videoinspector.gif.GifPhotoView;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import app.media.Logger;

public final class FrameErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
  public final int kind;
  public final GifPhotoView view;

  public FrameErrorHandler(GifPhotoView view, int i) {
    super(CoroutineExceptionHandler.Key);
    this.kind = i;
    this.view = view;
  }

  @Override
  public final void handleException(CoroutineContext coroutineContext, Throwable throwable) {
    int kind = this.kind;
    PhotoView2 view = this.view;
    switch (kind) {
      case 0:
        // Once the flag is set here or by a render error, every later error takes the Logger
        // branch.
        if (view.traceReported) {
          Logger.logException("GifPhotoView", "show next frame error", throwable);
        } else {
          c_2.z("show next frame error:", throwable.getMessage(), throwable, null);
          view.setTraceReported(true);
        }
        return;
      default:
        if (view.traceReported) {
          Logger.logException("GifPhotoView", "show prev frame error", throwable);
        } else {
          c_2.z("show prev frame error:", throwable.getMessage(), throwable, null);
          view.setTraceReported(true);
        }
        return;
    }
  }
}
