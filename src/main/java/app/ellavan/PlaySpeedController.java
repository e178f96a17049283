/*
 * Reacts to play speed changes for the post-dev screen: updateSpeedText writes the speed label in
 * the activity's summary panel, and animateOut shrinks and fades a panel away.
 */
package app.ellavan;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.synonex.videoinspector.artwork.PlaySpeedSeekBar;
import com.synonex.videoinspector.artwork.ellavan.ArtworkPostDevActivity;

public final class PlaySpeedController {

    public final ArtworkPostDevActivity activity;
    public final PostDevPanel adapter;

    public PlaySpeedController(ArtworkPostDevActivity activity, PostDevPanel postDevPanel){
        this.activity = activity;
        this.adapter = postDevPanel;
    }

    /**
     * Scales both axes and alpha from 1 to 0 together over 160 ms with deceleration;
     * VisibilityAnimatorListener2 in mode 2 passes the view to d_2.A once the animation ends.
     */
    static public void animateOut(ConstraintLayout view) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0f, 0.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f, 0.0f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, View.ALPHA, 1.0f, 0.0f);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.addListener(new VisibilityAnimatorListener2(view,2));
        animatorSet.playTogether(scaleX, scaleY, alpha);
        animatorSet.setDuration(160L);
        animatorSet.start();
    }

    /**
     * The label shows the reciprocal of speed, passed to c_2.o with 1 as its second argument:
     * speed 0.5 gives 2 and speed 2 gives 0.5. With float division, speed 0 yields Infinity rather
     * than an exception.
     */
    public final void updateSpeedText(float speed){
        TextView speedText = this.activity.getSummaryPanelBinding().yyTextView2;
        int state = PlaySpeedSeekBar.STATE_IDLE;
        speedText.setText("播放速度："+com.bumptech.glide.c_2.o(1 / speed, 1)+"倍速");
    }

}
