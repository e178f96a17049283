/*
 * Sets up a text dialog with a title and message. Clicking the message view routes through
 * ActionClickListener id 0, which runs the optional action and then dismisses. Cancel on back and
 * on outside touch both follow one flag.
 */
package app.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Window;
import android.widget.TextView;

import com.synonex.videoinspector.R;
import androidx.core.view.inputmethod.a_2;

public final class TextDialogConfigurer implements DialogConfigurer {

    public final CharSequence title;
    public final CharSequence message;
    public final boolean cancelable;
    public final a_2 action;

    public TextDialogConfigurer(CharSequence title, String message, boolean cancelable, androidx.core.view.inputmethod.a_2 action) {
        this.title = title;
        this.message = message;
        this.cancelable = cancelable;
        this.action = action;
    }

    @Override
    public final void configure(Dialog dialog) {
        boolean cancelable = this.cancelable;
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        // Shown before the window is read, so getWindow returns the live window whose content is
        // replaced below.
        dialog.show();
        Window window = dialog.getWindow();
        // A null window leaves the dialog shown, with no layout or listener set.
        if(window == null) {
            return;
        }

        window.setContentView(2131493004);
        TextView titleView = (TextView) window.findViewById(R.id.tv_title);
        CharSequence title = this.title;
        // An empty title or message keeps the layout's own text.
        if(!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        TextView messageView = (TextView) window.findViewById(R.id.tv_message);
        CharSequence message = this.message;
        if(!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }

        // Passes this configurer and the dialog, matching the casts in ActionClickListener's case
        // 0.
        messageView.setOnClickListener(new ActionClickListener(0, this, dialog));
    }
}
