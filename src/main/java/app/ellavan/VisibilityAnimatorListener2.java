/*
 * Animator listener whose mode picks a visibility action. Modes 1 and 3 make the view visible when
 * the animation starts. Modes 0, 2 and 4 pass the view to d_2.A when it ends. Every other mode and
 * event falls back to AnimatorListenerAdapter's empty handlers.
 */
package app.ellavan;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class VisibilityAnimatorListener2 extends AnimatorListenerAdapter {

    public final View view;
    public final int mode;

    public VisibilityAnimatorListener2(View view, int type) {
        this.mode = type;
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 1->{
                view.setVisibility(View.VISIBLE);
            }
            case 3->{
                view.setVisibility(View.VISIBLE);
            }
            default->{
                super.onAnimationStart(animator);
            }
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode){
            case 0->{
                com.bumptech.glide.d_2.A(this.view);
            }

            case 2->{
                com.bumptech.glide.d_2.A(this.view);
            }

            case 4->{
                com.bumptech.glide.d_2.A(this.view);
            }

            default->{
                super.onAnimationEnd(animator);
            }
        }
    }

}
