package i7;

import android.app.Activity;
import android.app.Dialog;

import app.dialog.DialogConfigurer;

import com.synonex.videoinspector.R;

/**
 * Holds the one loading or message dialog of an activity. show() builds a fresh dialog for each
 * configurer, replacing the one on screen, and dismissLoading() takes it down again.
 */
public final class DialogHelper {
    public final Activity activity;
    /** The dialog last shown, or null once dismissed. */
    public Dialog dialog;

    public DialogHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Lets the configurer fill in a new dialog and shows it; configurers that show the dialog
     * themselves are not shown twice. Does nothing once the activity is finishing or destroyed,
     * since a window can no longer be added then.
     */
    public void show(DialogConfigurer configurer) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        dismissLoading();
        Dialog dialog = new Dialog(activity, R.style.DialogTheme);
        this.dialog = dialog;
        configurer.configure(dialog);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Dismisses the current dialog if there is one.
     */
    public void dismissLoading() {
        Dialog dialog = this.dialog;
        this.dialog = null;
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (IllegalArgumentException e) {
            // The window was already removed with the activity.
        }
    }
}
