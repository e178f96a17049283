/*
 * Builds a popup dialog fixed in place on screen. On creation its window gets a custom animation
 * and a transparent background. On each start it is sized to 86% of the screen width and made
 * non-cancelable, so neither the back key nor a touch outside closes it.
 */
package com.synonex.videoinspector.privacy;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Window;

import com.synonex.videoinspector.dialog.popup.BasePopupComponent;

public class BasePrivacyDialog extends BasePopupComponent {
    public BasePrivacyDialog() {
        super(0);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        dialog.requestWindowFeature(1);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(2131886318);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        return dialog;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Width comes from the system display metrics and is truncated to an int, so a
                // 1080-pixel-wide screen gives (int)(1080 * 0.86) = 928 pixels.
                window.setLayout((int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.86d), -2);
            }
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
    }

    public BasePrivacyDialog(int i) {
        super(i);
    }
}
