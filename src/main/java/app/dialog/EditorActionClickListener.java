/*
 * Turns the keyboard's editor actions 2, 4 and 6 into a click on the stored view, so submitting
 * from the keyboard behaves like tapping that view.
 */
package app.dialog;

import android.view.KeyEvent;
import android.widget.TextView;

import com.synonex.videoinspector.dialog.KeyboardInputPopupDialog;

public final class EditorActionClickListener implements TextView.OnEditorActionListener {

    public final TextView textView;

    public EditorActionClickListener(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int flag = KeyboardInputPopupDialog.DEFAULT_STYLE;
        // Any other action id returns false, leaving it to default handling; the three ids above
        // are consumed by returning true.
        if (actionId != 2 && actionId != 4 && actionId != 6) {
            return false;
        }
        TextView target = this.textView;
        // Clicks the stored view, not the TextView that raised the event.
        target.performClick();
        return true;
    }
}
