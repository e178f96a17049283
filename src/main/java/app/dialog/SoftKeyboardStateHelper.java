/*
 * Tracks soft-keyboard visibility by comparing the root view's height with the visible window
 * frame on every global layout pass. An open event only logs for each registered
 * KeyboardDialogRef. A close event dismisses each wrapped dialog. The keyboardOpen flag makes each
 * transition fire once.
 */
package app.dialog;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Iterator;
import java.util.LinkedList;

import app.media.Logger;

import app.util2.AppUtils;

public final class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View rootView;
    /**
     * Raw list of KeyboardDialogRef entries; null entries are skipped during iteration.
     */
    public final LinkedList listeners = new LinkedList();
    /**
     * Offset in pixels above which the keyboard counts as open. An offset of exactly 100 changes
     * neither state.
     */
    public final int keyboardHeightThreshold;
    public boolean keyboardOpen;

    public SoftKeyboardStateHelper(View rootView) {
        this.keyboardHeightThreshold = 100;
        this.rootView = rootView;
        this.keyboardOpen = false;
        // Registers itself in the constructor, so callbacks begin at the next layout pass.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        Logger logger = app.solbevel.Logger.logger;
        AppUtils.logInfo("SoftKeyboardStateHelper", "init activityRootView:" + rootView);
    }

    @Override
    public final void onGlobalLayout() {
        try {
            View contentView = this.rootView;
            Rect rect = new Rect();
            try {
                // If this throws, rect stays all zeros and the offset equals the full root height,
                // which is read as open.
                contentView.getWindowVisibleDisplayFrame(rect);
            } catch (Throwable throwable) {
                app.solbevel.Logger.logThrowable("SoftKeyboardStateHelper", throwable);
            }
            // Height hidden from the visible window frame, i.e. taken by the soft keyboard
            int bottomOffset = contentView.getRootView().getHeight() - (rect.bottom - rect.top);
            boolean opened = this.keyboardOpen;

            // Example: root height 2000 with a visible frame from 0 to 1200 gives an offset of
            // 800, above 100, so the state switches to open.
            if (!opened && bottomOffset > this.keyboardHeightThreshold) {
                this.keyboardOpen = true;
                Iterator it = this.listeners.iterator();
                while (it.hasNext()) {
                    KeyboardDialogRef ref = (KeyboardDialogRef) it.next();
                    if(ref != null) {
                        app.solbevel.Logger.logDebug("KeyboardInputPopupDialog", "onSoftKeyboardOpened: " + bottomOffset);
                    }
                }
            }
            else if (opened && bottomOffset < this.keyboardHeightThreshold) {
                // Closes only once the offset drops below the threshold; each wrapped dialog is
                // then dismissed with state loss allowed.
                this.keyboardOpen = false;
                Iterator it = this.listeners.iterator();
                while (it.hasNext()) {
                    KeyboardDialogRef ref = (KeyboardDialogRef) it.next();
                    if (ref != null) {
                        app.solbevel.Logger.logDebug("KeyboardInputPopupDialog", "onSoftKeyboardClosed");
                        ref.dialog.dismissAllowingStateLoss();
                    }
                }
            }
        } catch (Throwable error) {
            // Any failure during the pass is logged, so the layout listener never throws.
            app.solbevel.Logger.logThrowable("SoftKeyboardStateHelper", error);
        }
    }
}
