/*
 * Holds the post-development activity and its large-final-size tips binding, which is fetched once
 * in the constructor. It also provides a static animation that shrinks and fades a view to
 * nothing. hideWithAnimation needs no instance and works on any view.
 */
package app.ellavan;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.synonex.videoinspector.artwork.ellavan.ArtworkPostDevActivity;
import com.synonex.videoinspector.databinding.PostDevLargeFinalSizeTipsBinding;

/**
 * 大文件提示视图辅助器。
 *
 * <p>持有后开发页大文件提示的视图绑定，并提供缩小淡出的隐藏动画。
 */
public final class LargeSizeTipsHelper {
    public final ArtworkPostDevActivity activity;
    public final PostDevLargeFinalSizeTipsBinding binding;

    public LargeSizeTipsHelper(ArtworkPostDevActivity activity) {
        this.activity = activity;
        // The binding is read once here, so the helper keeps the activity's binding as it was at
        // construction.
        binding = activity.getSizeTipsBinding$app_commMrktArmeabi_v7aWithadRelease();
    }

    /**
     * Scales X and Y and fades alpha from 1 to 0 together over 200 ms with a decelerating curve.
     * The listener is given the same view and is notified of the animation's lifecycle.
     */
    public static void hideWithAnimation(View placeholder) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(placeholder, View.SCALE_X, 1.0f, 0.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(placeholder, View.SCALE_Y, 1.0f, 0.0f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(placeholder, View.ALPHA, 1.0f, 0.0f);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.addListener(new VisibilityAnimatorListener2(placeholder, 0));
        animatorSet.playTogether(scaleX, scaleY, alpha);
        animatorSet.setDuration(200);
        animatorSet.start();
    }
}
