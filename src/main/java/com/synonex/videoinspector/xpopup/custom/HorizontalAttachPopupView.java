package com.synonex.videoinspector.xpopup.custom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.synonex.videoinspector.xpopup.core.AttachPopupView;

/**
 * Attach popup laid out as one horizontal row beside its anchor (frame, picture, fps and colour
 * options, the confirm popup). Subclasses give the layout (getImplLayoutId) and fill it in the
 * hooks below, which run in this order when the popup content is created: setupViews,
 * bindClickListeners, adjustContentWidth, updateButtons.
 */
public class HorizontalAttachPopupView extends AttachPopupView {
    /**
     * Set when the popup opens on the left of its anchor: rows that put their main button at the
     * start then move it to the end, next to the anchor (see ConfirmAttachPopup).
     */
    public boolean alternateLayout;

    public HorizontalAttachPopupView(Context context) {
        super(context);
    }

    /** Content creation of the attach popup: runs the hooks once the layout is inflated. */
    @Override
    public void h() {
        super.h();
        setupViews();
        bindClickListeners();
        View content = getPopupContentView();
        if (content != null) {
            int maxWidth = maxContentWidth(content);
            if (maxWidth > 0) {
                adjustContentWidth(maxWidth);
            }
        }
        updateButtons();
    }

    /** Finds and fills the views of the row. */
    public void setupViews() {
    }

    /** Sets the click listeners of the row's buttons. */
    public void bindClickListeners() {
    }

    /**
     * Called with the widest the content may be (the screen width less the horizontal padding of
     * the popup), so a row wider than that can shrink its parts.
     */
    public void adjustContentWidth(int maxWidth) {
    }

    /** Rearranges the buttons after alternateLayout is known. */
    public void updateButtons() {
    }

    private int maxContentWidth(View content) {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int padding = content.getPaddingLeft() + content.getPaddingRight();
        ViewGroup.LayoutParams params = content.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            padding += margins.leftMargin + margins.rightMargin;
        }
        if (content.getMeasuredWidth() == 0) {
            content.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        }
        return screenWidth - padding;
    }
}
