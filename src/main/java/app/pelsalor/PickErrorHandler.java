/*
 * Handles uncaught coroutine failures for the GIF editing activity. Each kind logs the error under
 * its own tag and shows a toast, and kind 0 also passes the failure to c_2.z with a message
 * prefix.
 */
package app.pelsalor;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import app.media.Logger;
import com.synonex.videoinspector.pelsalor.GifPelsaLorActivity;

// 协程异常处理 多路分派: kind 0=图片调整失败, 其他=切换丢弃帧失败
public final class PickErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int kind;
    public final GifPelsaLorActivity activity;

    public PickErrorHandler(GifPelsaLorActivity activity, int kind) {
        // Registering under CoroutineExceptionHandler.Key lets the coroutine context find this
        // element as its exception handler.
        super(CoroutineExceptionHandler.Key);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable exception) {
        switch (kind) {
            case 0: {
                Logger.error("FrameTweakPopup", "apply pic tweak failed", exception);
                GifPelsaLorActivity act = activity;
                // An OutOfMemoryError selects a different string resource from all other failures.
                act.showToast(act.getString(exception instanceof OutOfMemoryError ? 2131820629 : 2131820853));
                androidx.media3.common.util.c_2.z("apply pic tweak failed:", exception.getMessage(), exception, null);
                return;
            }
            default: {
                Logger.error("GifFrmMgrPage", "change discard frame failed", exception);
                GifPelsaLorActivity act = activity;
                act.showToast(2131820644);
            }
        }
    }
}
