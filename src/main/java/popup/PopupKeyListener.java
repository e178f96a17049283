/*
 * Forwards key events from a view to popup.i; the boolean it returns tells Android whether the
 * event was consumed.
 */
package popup;

import android.view.KeyEvent;
import android.view.View;

import com.synonex.videoinspector.xpopup.core.BasePopupView;

public final class PopupKeyListener implements View.OnKeyListener {
    public final BasePopupView popup;

    public PopupKeyListener(BasePopupView popup) {
        this.popup = popup;
    }

    @Override
    public final boolean onKey(View v, int key, KeyEvent event) {
        return popup.i(key, event);
    }
}
