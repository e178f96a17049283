/*
 * Reacts to layout changes in one of two ways chosen by kind. target is cast to a
 * PresentController for kind 0 and to a View for any other kind.
 */
package app.pelsalor;

import android.view.View;

// OnLayoutChangeListener 多路分派: kind 0=按面板高度启用返回键回调, 其他=视图水平居中
public final class LayoutAdjustListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public LayoutAdjustListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom,
                                     int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (kind) {
            case 0: {
                PresentController presentController = (PresentController) target;
                // The back callback stays enabled while the laid-out height differs from
                // targetHeight; for example, a height of 400 against a target of 400 disables it.
                presentController.backPressedCallback.setEnabled(bottom - top != presentController.targetHeight);
                return;
            }
            default: {
                View targetView = (View) target;
                // Shifts the target right by half the free width, clamped at zero: a 300-wide
                // layout and a 100-wide view give 100, and a view wider than the layout gives 0.
                targetView.setTranslationX((float) Math.max((float) (right - left - targetView.getWidth()) / 2.0f, 0.0f));
            }
        }
    }
}
