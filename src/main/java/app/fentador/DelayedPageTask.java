/*
 * Runnable posted by the frame animator listeners to finish a transition on the next frame. Mode
 * 0, posted when the exit animation ends, calls the page's resetState. Any other mode, posted
 * after an uncancelled enter animation, shows the content view, drops the frame view's bitmap,
 * hides that view and clears the page's enter animator.
 */
package app.fentador;

import android.view.View;

import com.synonex.videoinspector.artwork.fentador.AnimatableFrameView;
import com.synonex.videoinspector.artwork.fentador.FentaDorActivity;

public final class DelayedPageTask implements Runnable {
   public final int mode;
   public final FentaDorAnimator page;
   public final FentaDorActivity activity;

   public DelayedPageTask(FentaDorAnimator page, FentaDorActivity activity, int mode) {
      this.mode = mode;
      this.page = page;
      this.activity = activity;
   }

   @Override
   public final void run() {
      if (mode == 0) {
         page.resetState(activity);
      } else {
         int ENTER_MODE = EnterAnimatorListener.ENTER_MODE;
         FentaDorAnimator page = this.page;
         FentaDorActivity activity = this.activity;
         activity.getBinding().contentView.setVisibility(View.VISIBLE);
         AnimatableFrameView frameView = activity.getBinding().frameView;
         frameView.bitmap = null;
         frameView.setVisibility(View.GONE);
         page.enterAnimator = null;
      }
   }
}
