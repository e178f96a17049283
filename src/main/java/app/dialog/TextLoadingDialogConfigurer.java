/*
 * Builds a text-only loading dialog from an inflated transparent layout, hiding the message view
 * through a helper when the message is empty. It keeps a reference to the message view and
 * attaches an optional cancel listener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public final class TextLoadingDialogConfigurer implements DialogConfigurer {

    public final String message;
    public final boolean cancelable;
    public final DialogInterface.OnCancelListener cancelListener;
    public TextView messageView;

    public TextLoadingDialogConfigurer(String message, boolean cancelable, DialogInterface.OnCancelListener onCancelListener) {
        this.message = message;
        this.cancelable = cancelable;
        this.cancelListener = onCancelListener;
    }

    public TextLoadingDialogConfigurer(String message, DialogInterface.OnCancelListener onCancelListener) {
        // The two-argument form is cancelable by default.
        this(message, true, onCancelListener);
    }

    @Override
    public final void configure(Dialog dialog) {
        dialog.getWindow();
        dialog.setCancelable(this.cancelable);
        // An outside touch never cancels, whatever the cancelable flag is.
        dialog.setCanceledOnTouchOutside(false);
        View contentView = LayoutInflater.from(dialog.getContext()).inflate(2131493005, null);
        contentView.setBackgroundColor(Color.TRANSPARENT);
        dialog.setContentView(contentView);
        TextView textView = (TextView) dialog.findViewById(2131297337);
        String message = this.message;
        // An empty or null message is passed to the glide helper instead of being set as text.
        if(TextUtils.isEmpty(message)) {
            com.bumptech.glide.d_2.A(textView);
        }
        else {
            textView.setText(message);
        }

        // Kept so callers can change the message later; it is null until configure runs.
        this.messageView = textView;
        DialogInterface.OnCancelListener cancelListener = this.cancelListener;
        if(cancelListener != null) {
            // Without a listener, a cancel just closes the dialog.
            dialog.setOnCancelListener(cancelListener);
        }
    }
}
