/*
 * Text watcher whose type selects the target: 0 refreshes a KeyboardInputPopupDialog's confirm
 * state after every edit. Any other type copies the text into a ReasonViewHolder's reason and
 * ticks its checkbox once text is present.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.synonex.videoinspector.dialog.KeyboardInputPopupDialog;
import com.synonex.videoinspector.home.logoff.ReasonViewHolder;

public final class InputTextWatcher implements TextWatcher {

    public final int type;
    public final Object target;
    public final TextView textView;

    public InputTextWatcher(Object target, TextView textView, int type) {
        this.type = type;
        this.target = target;
        this.textView = textView;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (type) {
            case 0: {
                KeyboardInputPopupDialog dialog = (KeyboardInputPopupDialog) target;
                int flag = KeyboardInputPopupDialog.DEFAULT_STYLE;
                // Runs after every edit, so the confirm state follows the current input.
                dialog.updateConfirmState();
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (type) {
            case 0:
                return;
            default:
                ReasonViewHolder reasonViewHolder = (ReasonViewHolder) target;
                // Stores null for null text and otherwise the full current text, replacing any
                // earlier value on each change.
                reasonViewHolder.reason.otherText = charSequence == null ? null : charSequence.toString();
                // Non-empty text ticks the checkbox if it is unticked. Clearing the text never
                // unticks it. For this type, textView must be a CheckBox.
                if (charSequence != null && charSequence.length() != 0) {
                    CompoundButton checkBox = (CheckBox) this.textView;
                    if (!checkBox.isChecked()) {
                        checkBox.setChecked(true);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
