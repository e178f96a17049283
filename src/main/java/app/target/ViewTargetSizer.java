package app.target;

import android.view.View;

/**
 * The sizer of a plain view target: the same sizing rules as {@link CustomViewTargetSizer},
 * logged under the "ViewTarget" tag and served by the type-1 branch of SizeDetectorListener.
 */
public class ViewTargetSizer extends CustomViewTargetSizer {
    public ViewTargetSizer(View view) {
        super(view);
    }

    @Override
    public String logTag() {
        return "ViewTarget";
    }
}
