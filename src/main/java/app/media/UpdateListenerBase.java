/*
 * Empty abstract base for animator update listeners; subclasses supply onAnimationUpdate.
 */
package app.media;

import android.animation.ValueAnimator;

public abstract class UpdateListenerBase implements ValueAnimator.AnimatorUpdateListener {
}
