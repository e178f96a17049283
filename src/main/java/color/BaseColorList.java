package color;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

import adloader.LayoutChangeListener;

/**
 * Horizontally scrolling list of colour swatches bound to one {@link ColorSource}. Subclasses lay
 * out the items; this class keeps the source, remembers the item to scroll to (the selected one)
 * and releases the item holders when the view leaves the window.
 */
public abstract class BaseColorList extends HorizontalScrollView {
    /** Layout-change kind of {@link LayoutChangeListener} that scrolls a colour list to a child. */
    private static final int KIND_SCROLL_TO_CHILD = 9;

    private ColorSource listener;
    private View scrollToChild;

    public BaseColorList(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public final ColorSource getListener() {
        return listener;
    }

    public final void setListener(ColorSource listener) {
        this.listener = listener;
    }

    /** Remembers the item that scrollToSelected brings into view; the last one set wins. */
    public final void setScrollToChild(View child) {
        this.scrollToChild = child;
    }

    /**
     * Once the remembered item is laid out, scrolls so that it sits a third of the width from the
     * left edge (done by the layout listener).
     */
    public final void scrollToSelected() {
        View child = scrollToChild;
        if (child == null) {
            return;
        }
        child.addOnLayoutChangeListener(new LayoutChangeListener(KIND_SCROLL_TO_CHILD, this));
        // Makes sure a layout pass comes even when the child is already laid out.
        child.requestLayout();
    }

    /** Releases the holders of all items. */
    public abstract void releaseAll();

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseAll();
    }
}
