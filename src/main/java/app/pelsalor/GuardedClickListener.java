/*
 * Click listener with two modes chosen by the constructor. In mode 0 (VALUE 0), the stored action
 * runs only when the activity's click guard does not report a double click. In mode 1, the click
 * is passed straight to the wrapped listener.
 */
package app.pelsalor;

import android.view.View;

import app.ellavan.ClickAction;
import com.synonex.videoinspector.base.BaseActivityKt;
import kotlin.jvm.functions.Function0;

public final class GuardedClickListener implements View.OnClickListener {
    public final Object targetRef;
    public final Object WRAPPER;
    public final int VALUE;

    public GuardedClickListener(BaseActivityKt activity, ColorPanelAnimator action) {
        super();
        VALUE = 0;
        WRAPPER = activity;
        targetRef = action;
    }

    public GuardedClickListener(ClickAction action, View.OnClickListener listener) {
        super();
        VALUE = 1;
        targetRef = action;
        WRAPPER = listener;
    }

    @Override
    public final void onClick(View p1) {
        switch (VALUE) {
            case 0: {
                // The ColorPanelAnimator is invoked as a Function0, so it must implement that
                // interface or this cast fails.
                if (!((BaseActivityKt) WRAPPER).getClickGuard().isDoubleClick()) {
                    ((Function0) targetRef).invoke();
                }
                return;
            }
            default: {
                ((View.OnClickListener) WRAPPER).onClick(p1);
                return;
            }
        }
    }
}
