/*
 * Animator callback that acts on one LinearLayout according to a fixed mode. In mode 0 the layout
 * becomes visible when the animation starts. In modes 1 and 2 the layout is passed to d_2.A when
 * it ends. Every other start or end event falls through to the adapter's default behaviour.
 */
package app.ellavan;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.LinearLayout;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final LinearLayout layout;

    public VisibilityAnimatorListener(LinearLayout linearLayout, int i) {
        this.mode = i;
        this.layout = linearLayout;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 1:
                com.bumptech.glide.d_2.A(this.layout);
                return;
            case 2:
                com.bumptech.glide.d_2.A(this.layout);
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                // Made visible at the start so the animation is seen from its first frame. The
                // value 0 is View.VISIBLE.
                this.layout.setVisibility(0);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
