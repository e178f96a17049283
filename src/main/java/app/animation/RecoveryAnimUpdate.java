package app.animation;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Update listener of the range picker's recovery tip, which slides down from `distance` above its
 * place. While it slides, its bottom margin follows its translation (-distance up to 0), so the
 * tip takes room only as far as it has come in and the content below moves down with it instead
 * of jumping.
 */
public final class RecoveryAnimUpdate implements ValueAnimator.AnimatorUpdateListener {
    public final View tipView;
    public final float distance;

    public RecoveryAnimUpdate(View tipView, float distance) {
        this.tipView = tipView;
        this.distance = distance;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams params = tipView.getLayoutParams();
        if (!(params instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        float translation = (Float) animation.getAnimatedValue();
        // Clamped to the slide distance, so an overshooting interpolator never adds extra room.
        int margin = (int) Math.max(-distance, Math.min(0f, translation));
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
        if (marginParams.bottomMargin != margin) {
            marginParams.bottomMargin = margin;
            tipView.setLayoutParams(marginParams);
        }
    }
}
