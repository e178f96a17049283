package webdialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Progress dialog of the web auth page: a spinner beside the holder's title. DialogTask creates it
 * once per holder and shows and dismisses it.
 */
public final class LoadingDialog extends Dialog {
    public final DialogHolder holder;

    public LoadingDialog(DialogHolder holder, Activity activity) {
        super(activity);
        this.holder = holder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(getContext()));
        TextView titleView = new TextView(getContext());
        titleView.setText(holder.title);
        titleView.setPadding(padding, 0, 0, 0);
        layout.addView(titleView);
        setContentView(layout);
    }
}
