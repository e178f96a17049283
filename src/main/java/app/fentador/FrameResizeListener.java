/*
 * Update listener that resizes the frame view's bounds from a fixed top-left corner, then redraws.
 * It takes the animated float as the new width and width over ratio as the height. Both mode
 * branches do identical work.
 */
package app.fentador;

import android.animation.ValueAnimator;
import android.graphics.RectF;

import com.synonex.videoinspector.artwork.fentador.AnimatableFrameView;

public final class FrameResizeListener implements ValueAnimator.AnimatorUpdateListener {
   public final AnimatableFrameView frameView;
   public final float ratio;
   public final int mode;

   public FrameResizeListener(float ratio, AnimatableFrameView frameView, int mode) {
      super();
      this.mode = mode;
      this.ratio = ratio;
      this.frameView = frameView;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      if (mode == 0) {
         float value = (Float) animator.getAnimatedValue();
         AnimatableFrameView frameView = this.frameView;
         RectF bounds = frameView.bounds;
         bounds.right = bounds.left + value;
         // ratio is width over height: a value of 300 with ratio 1.5 gives a 300 by 200 rectangle.
         // A zero ratio makes bottom infinite or NaN.
         bounds.bottom = bounds.top + value / ratio;
         frameView.invalidate();
      } else {
         float value = (Float) animator.getAnimatedValue();
         AnimatableFrameView frameView = this.frameView;
         RectF bounds = frameView.bounds;
         bounds.right = bounds.left + value;
         bounds.bottom = bounds.top + value / ratio;
         frameView.invalidate();
      }
   }
}
