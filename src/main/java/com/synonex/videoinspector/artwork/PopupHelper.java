package com.synonex.videoinspector.artwork;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.synonex.videoinspector.xpopup.core.BasePopupView;

/**
 * Gives the artwork screen's back press to its in-window popups first. The attach popups
 * (BasePopupView) live in the activity's decor view, outside the fragments, so the fragment that
 * handles back asks this helper before acting itself.
 */
public final class PopupHelper {
    private final Activity activity;

    public PopupHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Closes the topmost open popup and returns true; returns false when none is open. A popup
     * whose options say not to close on back still consumes the press.
     */
    public boolean onBack() {
        if (activity.getWindow() == null) {
            return false;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The last child is drawn on top, so it is the popup the user sees.
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            View child = decor.getChildAt(i);
            if (child instanceof BasePopupView && ((BasePopupView) child).isShow()) {
                BasePopupView popup = (BasePopupView) child;
                if (popup.popupInfo == null || !Boolean.FALSE.equals(popup.popupInfo.dismissOnBack)) {
                    popup.dismiss();
                }
                return true;
            }
        }
        return false;
    }
}
