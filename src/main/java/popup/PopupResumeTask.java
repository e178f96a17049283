/*
 * Sets popup.f to 1 and moves the popup's lifecycle to ON_RESUME. When the host window reports a
 * positive invisible height, it also posts a DispatchTask for the popup. PopupFocusTask schedules
 * this task as popup.l after the animation duration.
 */
package popup;

import androidx.lifecycle.Lifecycle;

import app.dispatch.DispatchTask;

import com.synonex.videoinspector.xpopup.core.AttachPopupView;
import com.synonex.videoinspector.xpopup.core.BasePopupView;

import popup.util.PopupUtils;

public final class PopupResumeTask implements Runnable {
    public final BasePopupView popup;

    public PopupResumeTask(AttachPopupView popup) {
        this.popup = popup;
    }

    @Override
    public final void run() {
        BasePopupView popup = this.popup;
        popup.f = 1;
        popup.i.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        if (popup.getHostWindow() != null && PopupUtils.getWindowInvisibleHeight(popup.getHostWindow()) > 0) {
            PopupUtils.getWindowInvisibleHeight(popup.getHostWindow());
            popup.post(new DispatchTask(14, popup));
        }

    }
}
