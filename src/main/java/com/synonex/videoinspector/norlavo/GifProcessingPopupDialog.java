/*
 * Shows a modal progress dialog whose content layout the caller chooses through layoutId.
 * updateProgress turns a current and total count into a percent label and a bar fraction.
 * showResult recolors both to the done color, hides the spinner and lets the dialog be dismissed.
 * onStart sizes the window and blocks cancelling.
 */
package com.synonex.videoinspector.norlavo;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.bumptech.glide.d_2;
import com.synonex.videoinspector.R;
import com.synonex.videoinspector.base.BaseActivityKt;
import com.synonex.videoinspector.dialog.popup.BasePopupComponent;
import com.synonex.videoinspector.reart.BaseProducingActivity;
import com.synonex.videoinspector.view.RoundCornerProgressBar;
import com.synonex.videoinspector.view.spinkit.SpinKitView;

import java.util.Locale;

import app.norlavo.convert.ViewEventHandler;
import kotlin.jvm.functions.Function0;

public final class GifProcessingPopupDialog extends BasePopupComponent {


    public final BaseActivityKt context;
    /**
     * The layout must contain R.id.actionButton, which onViewCreated uses without a null check;
     * percent, progressBar and spk are optional because every lookup of them is null-checked.
     */
    public final int layoutId;
    public final Function0 listener;
    /**
     * When true, updateProgress returns at once, so later progress calls cannot overwrite what
     * showResult displayed.
     */
    public boolean finished;

    public GifProcessingPopupDialog(BaseProducingActivity context, int layoutId, Function0 listener) {
        super(0);
        this.context = context;
        this.layoutId = layoutId;
        this.listener = listener;
    }

    public final void showResult(String str) {
        View view = getView();
        if (view != null) {
            TextView textView = view.findViewById(R.id.percent);
            if (textView != null) {
                int color = textView.getContext().getColor(R.color.progress_done_color);
                textView.setTextColor(color);
                textView.setText(str);

                // The bar and spinner are only touched when the percent label exists, since both
                // steps sit inside that check.
                View progressRoot = getView();
                if (progressRoot != null) {
                    RoundCornerProgressBar progressBar = progressRoot.findViewById(R.id.progressBar);
                    if (progressBar != null) {
                        progressBar.setProgressColor(color);
                    }
                }

                View spinnerRoot = getView();
                if (spinnerRoot != null) {
                    SpinKitView spk = spinnerRoot.findViewById(R.id.spk);
                    if (spk != null) {
                        spk.setVisibility(4); // 隐藏菊花
                    }
                }
            }
        }

        // Cancelling is enabled even when the view is gone, undoing the lock set in onStart so the
        // finished dialog can be closed.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
        }
    }

    public final void updateProgress(int total, int current) {
        if (this.finished) {
            return;
        }
        // Float division, so total 200 and current 50 give 0.25, shown as 25.0% and sent to the
        // bar as 0.25; a total of 0 does not throw.
        float progress = (float) current / total;
        View view = getView();
        TextView textView;
        if (view == null) {
            return;
        } else {
            textView = view.findViewById(R.id.percent);
        }

        if (textView == null) {
            return;
        }

        // The default locale picks the decimal mark, so 25.0% may show as 25,0%.
        textView.setText(String.format(Locale.getDefault(), "%.1f%%", 100 * progress));
        RoundCornerProgressBar progressBar = view.findViewById(R.id.progressBar);

        if (progressBar == null) {
            return;
        }
        progressBar.setProgress(progress);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Feature 1 is Window.FEATURE_NO_TITLE; it must be requested before content is set, which
        // is why it sits right after creation.
        dialog.requestWindowFeature(1);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.DialogScaleAnimation);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(this.context).inflate(this.layoutId, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        View v = getView();
        TextView textView;
        if (v == null) {
            textView = null;
        } else {
            textView = v.findViewById(R.id.actionButton);
        }
        if (textView != null) {
            textView.setKeepScreenOn(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Width is 81% of the full display from system metrics, for example 1080 px gives
                // 874 after truncation; -2 is WRAP_CONTENT for height.
                window.setLayout((int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.81), -2);
            }
            // Back presses and outside touches are ignored while processing; showResult turns both
            // back on.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView textView = view.findViewById(R.id.actionButton);

        ViewEventHandler listener = new ViewEventHandler(0, this);
        d_2.o(textView, listener);

        textView.setKeepScreenOn(true);
    }
}
