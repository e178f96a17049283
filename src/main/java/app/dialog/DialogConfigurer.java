/*
 * Fills in a supplied Dialog: each implementation sets its content view, texts, cancel rules and
 * listeners.
 */
package app.dialog;

import android.app.Dialog;

public interface DialogConfigurer {
    void configure(Dialog dialog);
}
