/*
 * Detects the soft keyboard opening and closing during global layout passes by comparing the root
 * view's height with the bottom of the window's visible frame. The constructor registers the
 * helper with the view tree observer. On each change of state, the dialog of every non-null
 * KeyboardDialogHolder in listeners has its background dim turned on or off.
 */
package app.dialog;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import app.media.Logger;

import com.synonex.videoinspector.dialog.KeyboardInputPopupDialog;

import java.util.LinkedList;

public final class SoftKeyboardStateHelper2 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final LinkedList listeners = new LinkedList();
    public boolean lastSoftKeyboardShowing;
    public boolean rootHeightMeasured = false;
    public int rootViewHeight;

    public SoftKeyboardStateHelper2(View view) {
        this.view = view;
        lastSoftKeyboardShowing = false;
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public final void onGlobalLayout() {
        if (!rootHeightMeasured) {
            // Measured on the first layout only and reused for all later ones.
            rootViewHeight = view.getRootView().getHeight();
            rootHeightMeasured = true;
        }
        Rect rect = new Rect();
        try {
            // If this throws, rect keeps bottom 0, so the difference below is the whole root
            // height.
            view.getWindowVisibleDisplayFrame(rect);
        } catch (Throwable e) {
            Logger.logThrowable("SoftKeyboardStateHelper", e);
        }
        try {
            // a hidden height of more than 150 px means the soft keyboard is showing
            int heightDiff = rootViewHeight - rect.bottom;
            // Example: root 1920 and bottom 1100 give 820, which is over 150, so hidden becomes
            // showing; bottom 1900 gives 20 and switches it back. A difference of exactly 150
            // changes nothing.
            if (!lastSoftKeyboardShowing && heightDiff > 150) {
                lastSoftKeyboardShowing = true;
                for (Object obj : listeners) {
                    KeyboardDialogHolder dialogHolder = (KeyboardDialogHolder) obj;
                    if (dialogHolder != null) {
                        dialogHolder.dialog.setDimBackground(true);
                    }
                }
            } else if (lastSoftKeyboardShowing && heightDiff < 150) {
                lastSoftKeyboardShowing = false;
                for (Object obj2 : listeners) {
                    KeyboardDialogHolder dialogHolder2 = (KeyboardDialogHolder)obj2;
                    if (dialogHolder2 != null) {
                        dialogHolder2.dialog.setDimBackground(false);
                    }
                }
            }
        } catch (Throwable e) {
            Logger.logThrowable("SoftKeyboardStateHelper", e);
        }
    }
}
