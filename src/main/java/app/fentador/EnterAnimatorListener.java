/*
 * Listener for the page's enter animation. At start it shows the top bar, bottom bar and frame
 * view. At end, unless the animation was cancelled, it posts a DelayedPageTask in mode 1 on the
 * frame view's next animation frame, which hands the screen back to the content view. The
 * cancelled flag is needed because Animator calls onAnimationEnd after onAnimationCancel as well.
 */
package app.fentador;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.synonex.videoinspector.artwork.fentador.AnimatableFrameView;
import com.synonex.videoinspector.artwork.fentador.FentaDorActivity;

import app.media.Logger;

public final class EnterAnimatorListener extends AnimatorListenerAdapter {
   public static final int ENTER_MODE = 0;
   /**
    * Set by onAnimationCancel and not cleared anywhere here, so once cancelled this instance never
    * posts the hand-off.
    */
   public boolean cancelled;
   public final FentaDorActivity activity;
   public final AnimatableFrameView frameView;
   public final FentaDorAnimator page;


   public EnterAnimatorListener(
      AnimatableFrameView frameView, FentaDorActivity activity, FentaDorAnimator page
   ) {
      super();
      this.activity = activity;
      this.frameView = frameView;
      this.page = page;
   }

   @Override
   public final void onAnimationCancel(Animator animator) {
      String msg = "on enter animation cancel";
      Logger.info("FentaDorPage", msg);
      cancelled = true;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      String msg = androidx.media3.common.util.c_2.r("on enter animation end:", cancelled);
      Logger.info("FentaDorPage", msg);
      if (! cancelled) {
         DelayedPageTask task = new DelayedPageTask(page, activity, 1);
         frameView.postOnAnimation(task);
      }
   }

   @Override
   public final void onAnimationStart(Animator animator) {
      // Routes the one-argument start callback to the two-argument one so both run the same view
      // changes.
      onAnimationStart(animator, false);
   }

   @Override
   public final void onAnimationStart(Animator animator, boolean b) {
      FentaDorActivity activity = this.activity;
      activity.getBinding().topBar.setVisibility(View.VISIBLE);
      activity.getBinding().bottomBar.setVisibility(View.VISIBLE);
      frameView.setVisibility(View.VISIBLE);
   }
}
