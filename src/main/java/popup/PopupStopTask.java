/*
 * Sets popup.f to 3 and moves the popup's lifecycle to ON_STOP. Then, if popup.a is set and a
 * container dialog was created in popup.j, it dismisses that dialog.
 */
package popup;

import android.app.Dialog;

import androidx.lifecycle.Lifecycle;

import com.synonex.videoinspector.xpopup.core.AttachPopupView;
import com.synonex.videoinspector.xpopup.core.BasePopupView;

import popup.config.PopupConfig;

public final class PopupStopTask implements Runnable {
    public final BasePopupView popup;

    public PopupStopTask(AttachPopupView popup) {
        super();
        this.popup = popup;
    }

    @Override
    public final void run() {
        BasePopupView popup = this.popup;
        popup.f = 3;
        popup.i.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        // When popup.a is null, the dialog is left untouched even if one exists.
        if (popup.a == null) {
            return;
        }

        int animationDuration = PopupConfig.animationDuration;
        popup.a.getClass();
        popup.a.getClass();
        popup.a.getClass();
        Dialog dialog = popup.j;
        if (dialog != null) {
            dialog.dismiss();
        }

    }
}
