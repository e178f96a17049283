/*
 * Sets up a one-button message dialog. It shows the dialog, puts its layout into the window, fills
 * in the title, message and optional colour, and wires two DialogButtonListeners to the
 * configurer's optional ConfirmCallback. When a callback exists, a cancel by back or outside touch
 * is also dispatched through CancelDispatcher.
 */
package app.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Window;
import android.widget.TextView;

import app.intent.CancelDispatcher;

import com.synonex.videoinspector.R;

public final class MessageDialogConfigurer implements DialogConfigurer {

    public final CharSequence title;
    public final CharSequence message;
    public final int messageColor;
    public final CharSequence positiveText;
    public final boolean cancelable;
    public final ConfirmCallback callback;

    public MessageDialogConfigurer(CharSequence title, String message, int messageColor, String positiveText, boolean cancelable, ConfirmCallback callback) {
        this.title = title;
        this.message = message;
        this.messageColor = messageColor;
        this.positiveText = positiveText;
        this.cancelable = cancelable;
        this.callback = callback;
    }

    @Override
    public final void configure(Dialog dialog) {
        boolean cancelable = this.cancelable;
        // The same flag controls both back-key cancel and outside-touch cancel.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        // The dialog is shown before window.setContentView, so the window already exists when the
        // layout and views are looked up.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(2131493003);
        ((TextView) window.findViewById(R.id.tv_title)).setText(this.title);
        TextView textView = (TextView) window.findViewById(R.id.tv_message);
        int color = this.messageColor;
        // A colour of 0 keeps the layout's own message colour.
        if (color != 0) {
            textView.setTextColor(color);
        }
        CharSequence charSequence = this.message;
        if (!TextUtils.isEmpty(charSequence)) {
            textView.setText(charSequence);
        }
        // The view found as tv_message gets the type 0 listener (dismiss, then onCancel), and
        // btn_ok gets type 1 (dismiss, then onConfirm).
        textView.setOnClickListener(new DialogButtonListener(this, dialog, 0));
        TextView textView2 = (TextView) window.findViewById(R.id.btn_ok);
        CharSequence charSequence2 = this.positiveText;
        // An empty positive text keeps the layout's default button label.
        if (!TextUtils.isEmpty(charSequence2)) {
            textView2.setText(charSequence2);
        }
        textView2.setOnClickListener(new DialogButtonListener(this, dialog, 1));
        // The cancel listener is installed only when a callback exists, so with no callback a
        // cancel only closes the dialog.
        if (this.callback != null) {
            dialog.setOnCancelListener(new CancelDispatcher(3, this));
        }
    }
}
