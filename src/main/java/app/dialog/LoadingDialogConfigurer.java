/*
 * Builds a loading dialog with a message, a ring progress view and a "current/max" counter.
 * configure must run first, because it stores the dialog and progress views that updateProgress
 * later reads. Cancelling by back is allowed, but touching outside does not cancel.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import font.FontLoader;
import app.util2.ReportUtil;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.view.ColorfulRingProgressView;

public final class LoadingDialogConfigurer implements DialogConfigurer {

    public final String message;
    public final DialogInterface.OnCancelListener cancelListener;
    public Dialog dialog;
    public TextView progressText;
    public ColorfulRingProgressView progressView;
    /**
     * Defaults to 0, and updateProgress does nothing until this is set above 0.
     */
    public long maxProgress;

    public LoadingDialogConfigurer(String message, DialogInterface.OnCancelListener cancelListener) {
        this.message = message;
        this.cancelListener = cancelListener;
    }

    @Override
    public final void configure(Dialog dialog) {
        this.dialog = dialog;
        dialog.getWindow();
        dialog.setCancelable(true);
        // Cancelable by back but not by outside touch, so an optional cancel listener fires only
        // on explicit cancel.
        dialog.setCanceledOnTouchOutside(false);
        View contentView = LayoutInflater.from(dialog.getContext()).inflate(2131493006, null);
        contentView.setBackgroundColor(Color.TRANSPARENT);
        dialog.setContentView(contentView);
        TextView messageView = (TextView) dialog.findViewById(2131297337);
        String message = this.message;
        // An empty or null message goes to the glide helper instead of being set as text.
        if(TextUtils.isEmpty(message)) {
            com.bumptech.glide.d_2.A(messageView);
        }
        else {
            messageView.setText(message);
        }

        TextView progressText = (TextView) dialog.findViewById(R.id.tv_progress);
        FontLoader.applyFont(progressText);
        this.progressText = progressText;
        this.progressView = (ColorfulRingProgressView) dialog.findViewById(R.id.progress_bar);
        DialogInterface.OnCancelListener cancelListener = this.cancelListener;
        if(cancelListener != null) {
            dialog.setOnCancelListener(cancelListener);
        }
    }

    /**
     * Advances both the ring and the counter. For example, cur 30 with maxProgress 120 shows
     * "30/120", and the ring gets ReportUtil.percentOf(30, 120f).
     */
    public final void updateProgress(long cur) {
        Dialog dialog = this.dialog;
        // No-op before configure has run or while the dialog is hidden.
        if(dialog != null && dialog.isShowing()) {
            // Requiring a positive maximum keeps the percentage from dividing by zero and stops a
            // meaningless "n/0" from showing.
            if(this.maxProgress > 0) {
                TextView text = this.progressText;
                if(text != null) {
                    float percent = ReportUtil.percentOf(cur, (float) maxProgress);
                    ColorfulRingProgressView progressView = this.progressView;
                    if(progressView != null) {
                        progressView.setPercent(percent);
                    }
                    // The ring is updated only when progressText exists, since both sit inside the
                    // text check.
                    text.setText(cur + "/" + this.maxProgress);
                }
            }
        }
    }
}
