/*
 * A drawable container that passes alpha, bounds, start and stop on to its children array and
 * draws nothing of its own. Each child is drawn after the base draw, in array order, inside its
 * own canvas save and restore, so one child's canvas changes do not reach the next. It supplies no
 * animator of its own.
 */
package app.indicator;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Rect;

public abstract class GroupDrawable extends BaseDrawable {
    public BaseDrawable[] children;
    public int alpha;

    @Override
    public final void drawSelf(Canvas canvas) {
    }

    @Override
    public final int getBaseAlpha() {
        return alpha;
    }

    @Override
    public final ValueAnimator createAnimator() {
        return null;
    }

    @Override
    public final void setBaseAlpha(int i) {
        // Stores the value, then hands the same value to every child; a null array ends the loop
        // at once.
        this.alpha = i;
        int i2 = 0;
        while (true) {
            BaseDrawable[] baseDrawableArr = this.children;
            if (i2 < (baseDrawableArr == null ? 0 : baseDrawableArr.length)) {
                BaseDrawable[] baseDrawableArr2 = this.children;
                if (baseDrawableArr2 == null) {
                    break;
                }
                baseDrawableArr2[i2].setBaseAlpha(i);
                i2++;
            } else {
                return;
            }
        }
        return;
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        BaseDrawable[] baseDrawableArr = this.children;
        if (baseDrawableArr != null) {
            for (BaseDrawable baseDrawable : baseDrawableArr) {
                int save = canvas.save();
                baseDrawable.draw(canvas);
                canvas.restoreToCount(save);
            }
        }
    }

    @Override
    public final boolean isRunning() {
        // True when d_2.C returns true for the children or the base drawable reports running.
        return com.bumptech.glide.d_2.C(children) || super.isRunning();
    }

    @Override
    public void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        if (children != null) {
            for (BaseDrawable drawable : children) {
                // Every child gets the group's full bounds, not a share of them.
                drawable.setBounds(rect);
            }
        }
    }

    @Override
    public final void start() {
        super.start();
        com.bumptech.glide.d_2.K(this.children);
    }

    @Override
    public final void stop() {
        super.stop();
        com.bumptech.glide.d_2.L(this.children);
    }
}
