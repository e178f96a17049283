/*
 * Listener for the frame view's exit animation. At start it makes the frame view visible and
 * passes the content view to d_2.A. At end it posts a DelayedPageTask in mode 0 so the page is
 * reset on the next animation frame.
 */
package app.fentador;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.bumptech.glide.d_2;

import com.synonex.videoinspector.artwork.fentador.AnimatableFrameView;
import com.synonex.videoinspector.artwork.fentador.FentaDorActivity;

public final class FrameAnimatorListener extends AnimatorListenerAdapter {
   public final AnimatableFrameView frameView;
   public final FentaDorActivity activity;
   public final FentaDorAnimator page;
   public FrameAnimatorListener(
      AnimatableFrameView view, FentaDorActivity activity, FentaDorAnimator page
   ) {
      super();
      this.frameView = view;
      this.activity = activity;
      this.page = page;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      frameView.postOnAnimation(new DelayedPageTask(page, activity, 0));
      // Cleared at once, while the reset itself waits for the posted frame.
      page.exitAnimator = null;
   }

   @Override
   public final void onAnimationStart(Animator animator) {
      onAnimationStart(animator, false);
   }

   @Override
   public final void onAnimationStart(Animator animator, boolean b) {
      frameView.setVisibility(View.VISIBLE);
      d_2.A(activity.getBinding().contentView);
   }
}
