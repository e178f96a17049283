/*
 * Handles uncaught coroutine failures for the trim screen, choosing its reaction from kind. Kind 0
 * logs a failed gallery save and shows a save-failed toast; any other value logs an artwork
 * failure, sends it to the crash log, resumes the player and shows a retry toast.
 */
package app.gallery;

import app.crash.CrashLogger;
import kotlinx.coroutines.CoroutineExceptionHandler;
import app.media.Logger;
import com.synonex.videoinspector.R;
import com.synonex.videoinspector.photopick.ui.VideoTrim2GifActivity;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class TrimErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final int kind;

    public final VideoTrim2GifActivity activity;

    public TrimErrorHandler(VideoTrim2GifActivity videoTrim2GifActivity, int i) {
        // Registering under CoroutineExceptionHandler.Key means adding this element to a context
        // replaces any handler already there.
        super(CoroutineExceptionHandler.Key);
        this.kind = i;
        activity = videoTrim2GifActivity;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        switch (kind) {
            case 0:
                Logger.logErrorArgs("VideoTrim2GifPage", "save gallery error", th);
                this.activity.showToast(this.activity.getString(R.string.save_fail));
                return;
            default:
                Logger.logErrorArgs("VideoTrim2GifPage", "start artwork error", th);
                final String str = "artwork error:";
                // String.valueOf turns a missing message into the text null, so the crash entry
                // reads artwork error:null rather than failing.
                CrashLogger.logError(th, str.concat(String.valueOf(th.getMessage())), null);
                this.activity.getBinding$app_commMrktArmeabi_v7aWithadRelease().playerView.resumePlayback();
                this.activity.showToast(this.activity.getString(R.string.toast_failure_tryagain));
                return;
        }
    }
}
