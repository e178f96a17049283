/*
 * Coroutine exception handler for activity jobs, where kind picks how a failure is reported: 0 for
 * applying an aspect ratio, 1 for handling GIFs, any other value for applying list changes. Each
 * path logs the error first.
 */
package app.beltalor;

import com.synonex.videoinspector.concat.BeltaLorActivity;

import app.crash.CrashLogger;
import app.media.Logger;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class AspectRatioErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
   public final int kind;
   public final BeltaLorActivity activity;

   public AspectRatioErrorHandler(BeltaLorActivity activity, int kind) {
      // Keying the element with CoroutineExceptionHandler.Key lets a context built with plus find
      // it as the handler for uncaught failures.
      super(CoroutineExceptionHandler.Key);
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void handleException(CoroutineContext context, Throwable error) {
      int kind = this.kind;
      BeltaLorActivity activity = this.activity;
      switch(kind) {
      case 0:
         Logger.logError("AspectRatioAdapter", "apply aspect ratio failed", error);
         CrashLogger.logError(error, "apply aspect ratio failed", null);
         activity.showToast(2131820644);
         break;
      // Unlike the other kinds, kind 1 shows no toast and skips CrashLogger; it calls onLoadFailed
      // on the activity instead.
      case 1:
         Logger.logError("BeltaLorPage", "handle gifs failed", error);
         androidx.media3.common.util.c_2.z("handle gifs failed:", error.getMessage(), error, null);
         activity.onLoadFailed();
         break;
      default:
         Logger.logError("BeltaLorPage", "apply list changes failed", error);
         CrashLogger.logError(error, "apply list changes failed", null);
         activity.showToast(2131820644);
         break;
      }

   }
}
