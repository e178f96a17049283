/*
 * When a fade-out ends, hides the AuthWebView and then clears its AuthActivity2 owner's animating
 * flag.
 */
package webdialog;

import android.view.animation.Animation;

public final class FadeOutEndListener extends AnimationListenerBase {
    public final AuthActivity2 owner;

    public final AuthWebView view;

    public FadeOutEndListener(AuthActivity2 owner, AuthWebView view) {
        this.owner = owner;
        this.view = view;
    }

    public final void onAnimationEnd(Animation animation) {
        this.view.hide();
        this.owner.animating = false;
    }
}
