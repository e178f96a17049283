/*
 * Wraps a call to the attach popup's m() in a Runnable so it can be posted and run later; token is
 * stored alongside it.
 */
package popup;

import com.synonex.videoinspector.xpopup.core.AttachPopupView;

public final class AttachPopupUpdateTask implements Runnable {
    public final AttachPopupView popup;
    public final int token;

    public AttachPopupUpdateTask(AttachPopupView popup, int arg) {
        this.token = arg;
        this.popup = popup;
    }

    @Override
    public final void run() {
        int token = this.token;
        popup.m();
    }
}
