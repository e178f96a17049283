/*
 * Sets up a dialog with title, subtitle, message and a positive button.
 * ConfirmDialogButtonListener instances dismiss it and report to an optional ConfirmCallback, and
 * back or outside-touch cancels are routed through CancelDispatcher when a callback exists.
 */
package app.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Window;
import android.widget.TextView;

import app.intent.CancelDispatcher;

import com.synonex.videoinspector.R;

public final class TwoButtonDialogConfigurer implements DialogConfigurer {

    public final CharSequence title;
    public final CharSequence subtitle;
    public final CharSequence message;
    public final int messageColor;
    public final CharSequence buttonText;
    public final ConfirmCallback callback;

    public TwoButtonDialogConfigurer(String title, String subtitle, String message, int messageColor, String buttonText, ConfirmCallback callback) {
        this.title = title;
        this.subtitle = subtitle;
        this.message = message;
        this.messageColor = messageColor;
        this.buttonText = buttonText;
        this.callback = callback;
    }

    @Override
    public final void configure(Dialog dialog) {
        // Always cancelable by back and by outside touch; unlike the message dialog, this has no
        // flag.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Shown before setContentView, so the window exists for the layout and view lookups.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(2131493007);
        TextView textView = (TextView) window.findViewById(R.id.tv_title);
        CharSequence title = this.title;
        // Empty title, subtitle, message or button text keeps the layout's defaults.
        if (!TextUtils.isEmpty(title)) {
            textView.setText(title);
        }
        TextView textView2 = (TextView) window.findViewById(R.id.tv_subtitle);
        CharSequence charSequence = this.subtitle;
        if (!TextUtils.isEmpty(charSequence)) {
            textView2.setText(charSequence);
        }
        TextView textView3 = (TextView) window.findViewById(R.id.tv_message);
        int color = this.messageColor;
        // A colour of 0 keeps the layout's message colour.
        if (color != 0) {
            textView3.setTextColor(color);
        }
        CharSequence charSequence2 = this.message;
        if (!TextUtils.isEmpty(charSequence2)) {
            textView3.setText(charSequence2);
        }
        // The tv_message view gets type 0 (dismiss, then onCancel), and btn_ok gets type 1
        // (dismiss, then onConfirm(true)).
        textView3.setOnClickListener(new ConfirmDialogButtonListener(this, dialog, 0));
        TextView textView4 = (TextView) window.findViewById(R.id.btn_ok);
        CharSequence charSequence3 = this.buttonText;
        if (!TextUtils.isEmpty(charSequence3)) {
            textView4.setText(charSequence3);
        }
        textView4.setOnClickListener(new ConfirmDialogButtonListener(this, dialog, 1));
        // Only with a callback does a cancel reach it; otherwise cancelling just closes.
        if (this.callback != null) {
            dialog.setOnCancelListener(new CancelDispatcher(4, this));
        }
    }
}
