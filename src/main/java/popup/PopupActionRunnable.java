/*
 * Runs one of two popup actions when executed. Action 1 calls d(), wraps the popup in a
 * PopupContainerDialog kept in popup.j and shows it, while 0 and any other value only call d().
 */
package popup;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.synonex.videoinspector.xpopup.core.BasePopupView;

import popup.dialog.PopupContainerDialog;

public final class PopupActionRunnable implements Runnable {
    public final int action;
    public final BasePopupView popup;

    public PopupActionRunnable(int action, BasePopupView popup) {
        this.action = action;
        this.popup = popup;
    }

    @Override
    public final void run() {
        int action = this.action;
        BasePopupView popup = this.popup;
        switch (action) {
            case 0: {
                popup.d();
                return;
            }
            case 1: {
                // Action 1 requires popup.a to be set, otherwise it throws
                // IllegalArgumentException before taking any other step.
                if (popup.a == null) {
                    throw new IllegalArgumentException("如果弹窗对象是复用的，则不要设置isDestroyOnDismiss(true)");
                } else {
                    if (popup.getContext() instanceof FragmentActivity) {
                        Lifecycle lifecycle = ((FragmentActivity) popup.getContext()).getLifecycle();
                        // Lets the popup receive the host FragmentActivity's lifecycle events;
                        // other contexts get no observer.
                        lifecycle.addObserver(popup);
                    }

                    popup.d();
                    popup.a.getClass();
                    // The dialog is created once and later runs reuse popup.j. The popup is first
                    // removed from any parent, because an Android view can have only one parent.
                    if (popup.j == null) {
                        PopupContainerDialog dialog = new PopupContainerDialog(popup.getContext());
                        if (popup.getParent() != null) {
                            ViewGroup parent = (ViewGroup) popup.getParent();
                            parent.removeView(popup);
                        }

                        dialog.contentView = popup;
                        popup.j = dialog;
                    }

                    Activity activity = popup.getActivity();
                    // Showing is skipped when there is no activity, when the activity is
                    // finishing, or when the dialog is already showing, so repeated runs never
                    // show it twice.
                    if (activity != null && !activity.isFinishing() && !popup.j.isShowing()) {
                        popup.j.show();
                    }

                    return;
                }
            }
            default: {
                popup.d();
                return;
            }
        }
    }
}
