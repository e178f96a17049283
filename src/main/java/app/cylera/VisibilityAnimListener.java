/*
 * Animator listener whose mode picks what happens. Mode 0 makes the layout visible when the
 * animation starts, and mode 1 passes the layout to d_2.A when it ends. Any other mode falls
 * through to the adapter's default handling.
 */
package app.cylera;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.synonex.videoinspector.view.YYLinearLayout;

public final class VisibilityAnimListener extends AnimatorListenerAdapter {
    public final int mode;
    public final YYLinearLayout layout;

    public VisibilityAnimListener(YYLinearLayout layout, int mode) {
        this.mode = mode;
        this.layout = layout;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (mode) {
            case 0:
                layout.setVisibility(View.VISIBLE);
                break;
            default:
                super.onAnimationStart(animation);
                break;
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Only mode 1 is forwarded, so both end callbacks lead to the same d_2.A call.
        if (mode == 1) {
            onAnimationEnd(animation, false);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation, boolean z) {
        switch (mode) {
            case 1:
                com.bumptech.glide.d_2.A(this.layout);
                break;
            default:
                super.onAnimationEnd(animation, z);
                break;
        }
    }
}
