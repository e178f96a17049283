/*
 * Animates the activity's tip banner out of view. The static hideTip slides the banner up by its
 * own height while fading it from opaque to transparent; both animations run for 250 ms in one
 * AnimatorSet.
 */
package app.animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import app.cylera.VisibilityAnimListener;

import com.synonex.videoinspector.video.VideoRangePickActivity;
import com.synonex.videoinspector.view.YYLinearLayout;

public final class RangeTipController {
    public final VideoRangePickActivity activity;
    public boolean tipShown;

    public RangeTipController(VideoRangePickActivity videoRangePickActivity) {
        this.activity = videoRangePickActivity;
    }

    public static final void hideTip(RangeTipController controller, YYLinearLayout yYLinearLayout) {
        // getClass only makes a null controller throw NullPointerException; the controller is not
        // otherwise used.
        controller.getClass();
        AnimatorSet animatorSet = new AnimatorSet();
        // The height is read once, when the animation starts. Example: a 120 px banner moves from
        // translationY 0 to -120.
        int height = yYLinearLayout.getHeight();
        float[] fArr = new float[2];
        fArr[0] = 0.0f;
        fArr[1] = -((float) height);
        ValueAnimator ofFloat = ObjectAnimator.ofFloat(yYLinearLayout, View.TRANSLATION_Y, fArr);
        // The update listener receives the same starting height that sets the slide distance.
        ofFloat.addUpdateListener(new HeightAnimatorUpdateListener(yYLinearLayout, height));
        float[] fArr2 = new float[2];
        fArr2[0] = 1.0f;
        fArr2[1] = 0.0f;
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(yYLinearLayout, "alpha", fArr2);
        animatorSet.addListener(new VisibilityAnimListener(yYLinearLayout, 1));
        // Both animators take the set's 250 ms duration, so the slide and the fade end together.
        animatorSet.playTogether(ofFloat, ofFloat2);
        animatorSet.setDuration(250);
        animatorSet.start();
    }
}
