/*
 * Coroutine exception handler with two modes chosen by the constructor. Kind 0 handles GIF load
 * failures for a GifPresentView, and kind 1 handles GIF-to-video failures for a popup dialog and
 * its activity. The three Object fields hold different types per kind and are cast back in
 * handleException, so they must come from the matching constructor.
 */
package app.gif2;

import android.net.Uri;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.media3.common.util.c_2;

import com.synonex.videoinspector.base.BaseActivityKt;
import com.synonex.videoinspector.gif.GifPresentView;
import com.synonex.videoinspector.norlavo.GifProcessingPopupDialog;
import com.synonex.videoinspector.norlavo.GifToVideoActivity;
import com.synonex.videoinspector.photopick.ui.PreviewGifDetailFragment;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import app.gif.error.InvalidGifException;
import app.gif.error.UnsupportedGifException;
import gif.parse.GifDescriptor;
import app.norlavo.convert.ShowFailureToast;
import app.lambdas.CoroutineLauncher;
import app.lambdas.Dispatchers;
import kotlinx.coroutines.CoroutineExceptionHandler;
import app.media.Logger;
import kotlinx.coroutines.CoroutineDispatcher;

public final class LoadErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
  public final int kind;
  public final Object target;
  public final Object extra;
  public final Object argument;

  public LoadErrorHandler(GifPresentView view, Function0 listener, BaseActivityKt
          coroutineContext) {
    super(CoroutineExceptionHandler.Key);
    this.kind = 0;
    this.target = view;
    this.extra = listener;
    this.argument = coroutineContext;
  }

  @Override
  public final void handleException(CoroutineContext coroutineContext, Throwable throwable) {
    Uri uri = null;
    Object view;
    Object listener;
    switch (kind) {
      case 0:
        Logger.logException("GifPresentView", "load gif failed", throwable);
        // A pending onResourceInvalidCallback gets one chance to recover. It is cleared before
        // retryLoad, so a later failure handled here does not call it again unless it was set
        // anew. A true result ends handling with no error shown.
        view = target;
        ResourceInvalidCallback p = ((GifPresentView) view).onResourceInvalidCallback;
        if (p != null) {
          ((GifPresentView) view).onResourceInvalidCallback = null;
          if (p.retryLoad()) {
            return;
          }
        }
        // InvalidGifException and UnsupportedGifException skip the c_2.z call but still reach the
        // listener and showError.
        if (!(throwable instanceof InvalidGifException)
                && !(throwable instanceof UnsupportedGifException)) {
          c_2.z("load gif failed:", throwable.getMessage(), throwable, null);
        }
        listener = extra;
        if (listener != null) {
          ((Function0) listener).invoke();
        }

        ((GifPresentView) view).showError(
                (BaseActivityKt) argument);
        return;
      default:
        // Cancellation is ignored entirely: the dialog is not marked finished and no toast is
        // shown.
        if (!(throwable instanceof CancellationException)) {
          view = target;
          ((GifProcessingPopupDialog) view).finished = true;
          Logger.logException("GifToVideoPage", "gif to video failed", throwable);
          LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope((GifToVideoActivity) extra);
          CoroutineDispatcher defaultDispatcher = Dispatchers.DEFAULT;
          // The failure toast is launched on the main dispatcher in the activity's lifecycle
          // scope, because an exception handler runs on whatever thread the failing coroutine was
          // using.
          CoroutineLauncher.launch(lifecycleScope, MainDispatcherLoader.dispatcher,
                  new ShowFailureToast(null, (GifProcessingPopupDialog) view), 2);
          // Only an ArrayIndexOutOfBoundsException sends the source file's Uri with the report;
          // every other error sends null.
          Uri fileUri = throwable instanceof ArrayIndexOutOfBoundsException
                  ? Uri.fromFile(((GifDescriptor) argument).file) : uri;
          c_2.z("gif to video failed:", throwable.getMessage(), throwable, fileUri);
        }
        return;
    }
  }

  public LoadErrorHandler(GifProcessingPopupDialog dialog, GifToVideoActivity activity, GifDescriptor
          descriptor) {
    super(CoroutineExceptionHandler.Key);
    this.kind = 1;
    this.target = dialog;
    this.extra = activity;
    this.argument = descriptor;
  }
}
