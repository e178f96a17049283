/*
 * Coroutine exception handler for the image-pick activity. For every kind, a failure is logged, a
 * toast with a fixed string resource is shown, and the throwable and its message are also passed
 * to c_2.z. kind only changes the text given to c_2.z: the single-file wording for 0 and the
 * multi-file wording otherwise.
 */
package app.binding;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import app.media.Logger;
import com.synonex.videoinspector.base.BaseActivityKt;
import com.synonex.videoinspector.photopick.ui.YImageMainActivity;

public final class PickErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int kind;
    public final YImageMainActivity activity;

    public PickErrorHandler(YImageMainActivity act, int flag) {
        // Registering under CoroutineExceptionHandler.Key is what lets a coroutine context find
        // this element as its exception handler.
        super(CoroutineExceptionHandler.Key);
        kind = flag;
        if (flag != 1) {
            activity = act;
        } else {
            activity = act;
        }
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        int normalized = kind;
        BaseActivityKt anchor = activity;

        // Only 0 selects the single-file message. Any other value, including negative ones, takes
        // the default branch.
        switch (normalized) {
            case 0:
                Logger.logErrorArgs("YImageMainPage", "process failed", throwable);
                anchor.showToast(2131820727);
                androidx.media3.common.util.c_2.z("process file pick failed:", throwable.getMessage(), throwable, null);
                break;
            default:
                Logger.logErrorArgs("YImageMainPage", "process failed", throwable);
                anchor.showToast(2131820727);
                androidx.media3.common.util.c_2.z("process files pick failed:", throwable.getMessage(), throwable, null);
                break;
        }
    }}
