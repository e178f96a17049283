/*
 * Holds one loading dialog's state: its activity and title, the dialog DialogTask creates lazily,
 * and a main-Looper kind 0 handler that dismisses it.
 */
package webdialog;

import android.app.Activity;
import android.os.Looper;

public final class DialogHolder {
    public final Activity activity;

    public final String title;

    public LoadingDialog dialog;

    public final CallbackHandler handler = new CallbackHandler(this, Looper.getMainLooper(), 0);

    public DialogHolder(Activity activity, String title) {
        this.activity = activity;
        this.title = title;
    }
}
