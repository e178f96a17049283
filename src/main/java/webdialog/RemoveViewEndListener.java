/*
 * Once the animation ends, removes the AuthWebView from its owner, shows the stored url in the
 * owner's title bar, and only then clears the owner's animating flag.
 */
package webdialog;

import android.view.animation.Animation;

public final class RemoveViewEndListener extends AnimationListenerBase {
    public final AuthActivity2 owner;

    public final AuthWebView view;

    public final String url;

    public RemoveViewEndListener(AuthActivity2 owner, AuthWebView view, String url) {
        this.owner = owner;
        this.view = view;
        this.url = url;
    }

    public final void onAnimationEnd(Animation animation) {
        AuthActivity2 owner = this.owner;
        owner.removeView(this.view);
        owner.titleBar.update(this.url);
        owner.animating = false;
    }
}
