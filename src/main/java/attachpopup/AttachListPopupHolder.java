/*
 * Holds the AttachListPopupView it was built with and implements PopupCallback, declaring no
 * methods of its own.
 */
package attachpopup;

import com.synonex.videoinspector.xpopup.impl.AttachListPopupView;

import adapter.PopupCallback;

public final class AttachListPopupHolder implements PopupCallback {
    public final AttachListPopupView popupView;

    public AttachListPopupHolder(AttachListPopupView attachListPopupView) {
        this.popupView = attachListPopupView;
    }
}
