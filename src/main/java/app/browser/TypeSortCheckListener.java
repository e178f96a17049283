/*
 * A checkbox listener in the type sort dialog that keeps a pair of order checkboxes opposite to
 * each other. Checking the box for sortType 0 sets the dialog's orderType to 5, and any other
 * sortType sets 6; per ResortTask's sort choices, 5 is ascending and 6 descending. In either case
 * the partner box is set to the opposite state.
 */
package app.browser;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.synonex.videoinspector.contentbrowser.TypeContentSortDialogFragment;

public final class TypeSortCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final TypeContentSortDialogFragment dialog;
    public final int sortType;
    public final CheckBox checkBox;

    public TypeSortCheckListener(TypeContentSortDialogFragment typeContentSortDialogFragment, CheckBox checkBox, int i) {
        this.sortType = i;
        this.dialog = typeContentSortDialogFragment;
        this.checkBox = checkBox;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.sortType) {
            case 0:
                if (z) {
                    this.dialog.orderType = 5;
                }
                // setChecked fires the partner's own listener only when its state actually
                // changes.
                this.checkBox.setChecked(!z);
                return;
            default:
                if (z) {
                    this.dialog.orderType = 6;
                }
                this.checkBox.setChecked(!z);
                return;
        }
    }
}
