/*
 * Animation listener that pushes two views of the owner dialog's fragment downward: the player
 * view and the icon view. Each view gets its own base offset plus the animated value, capped at
 * its own limit. Both views are fetched from the fragment again on every frame. A view is left
 * alone once its translation has reached its limit.
 */
package app.clicks;

import android.animation.ValueAnimator;
import android.view.View;

import app.logging.LogWriter;
import app.media.Logger;
import app.media.UpdateListenerBase;
import app.util2.AppUtils;

public final class PushDownAnimator extends UpdateListenerBase {
    public final float baseDrop;
    public final float iconDrop;
    public final DiscardFramePolicyDialog owner;

    public PushDownAnimator(float f, float f2, DiscardFramePolicyDialog discardFramePolicyDialog, float f3, float f4) {
        this.baseDrop = f;
        this.iconDrop = f2;
        this.owner = discardFramePolicyDialog;
        this.pushLimitY = f3;
        this.iconLimitY = f4;
    }

    public final float pushLimitY;
    public final float iconLimitY;

    @Override
    public final void onAnimationUpdate(ValueAnimator anim) {
        // The cast needs a float animator; any other value type throws ClassCastException.
        float value = (Float) anim.getAnimatedValue();
        DiscardFramePolicyDialog discardFramePolicyDialog = this.owner;
        View view = discardFramePolicyDialog.fragment.getViews().playView;
        // Example: baseDrop 10, pushLimitY 40 and value 35 give min(45, 40) = 40. After that this
        // check fails, so the view stops moving and stops logging.
        if (view.getTranslationY() < this.pushLimitY) {
            final float drop = Math.min(this.baseDrop + value, this.pushLimitY);
            String message = androidx.media3.common.util.c_2.p("player push down to ", drop);
            LogWriter logger = Logger.logger;
            AppUtils.logInfo("DiscardFramePolicyChooser", message);
            view.setTranslationY(drop);
        }
        View view2 = discardFramePolicyDialog.fragment.getViews().iconView;
        if (view2.getTranslationY() < this.iconLimitY) {
            final float drop2 = Math.min(this.iconDrop + value, this.iconLimitY);
            String message2 = androidx.media3.common.util.c_2.p("icon push down to ", drop2);
            LogWriter logger2 = Logger.logger;
            AppUtils.logInfo("DiscardFramePolicyChooser", message2);
            view2.setTranslationY(drop2);
        }
    }
}
