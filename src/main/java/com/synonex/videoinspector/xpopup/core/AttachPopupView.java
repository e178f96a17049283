package com.synonex.videoinspector.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import app.gif2.DeferredTask;

/**
 * Popup whose content sits beside an anchor: below it, or above it when there is no room
 * below. The anchor is popupInfo.anchorView, else popupInfo.touchPoint. The horizontal and
 * vertical placement is worked out here; DeferredTask applies it to the content and starts the
 * show animation.
 */
public class AttachPopupView extends BasePopupView {
    /** Gap between the anchor and the content, on the side the content is aligned to. */
    public int defaultOffsetX;
    /** Vertical gap between the anchor and the content. */
    public int defaultOffsetY;
    /** The content starts at the anchor's left edge (anchor in the left half of the window). */
    public boolean isShowLeft;
    /** The content opens above the anchor. */
    public boolean isShowUp;
    /** Where DeferredTask placed the content. */
    public float translationX;
    public float translationY;

    public AttachPopupView(Context context) {
        super(context);
    }

    /** Attach popups never dim what lies behind them unless the caller asks for it. */
    @Override
    protected boolean hasShadowBackground() {
        return popupInfo != null && Boolean.TRUE.equals(popupInfo.hasShadowBg);
    }

    @Override
    protected void doAfterLayout() {
        doAttach();
    }

    /** True when the content opens above the anchor. */
    public boolean isShowUpToTarget() {
        return isShowUp;
    }

    /**
     * Picks the sides from the anchor rect in window coordinates, then posts the placement:
     * below the anchor when the content fits between the anchor's bottom and the window's
     * bottom, else above; aligned to the anchor's left edge when the anchor's centre is in the
     * left half of the window, else to its right edge.
     */
    public void doAttach() {
        if (popupInfo == null) {
            return;
        }
        Rect anchor = anchorRect();
        if (anchor == null) {
            return;
        }
        View content = getPopupContentView();
        int windowHeight = getMeasuredHeight();
        int windowWidth = getMeasuredWidth();
        int contentHeight = content.getMeasuredHeight();
        isShowUp = anchor.bottom + contentHeight + defaultOffsetY > windowHeight
                && anchor.top - contentHeight - defaultOffsetY >= 0;
        isShowLeft = anchor.left + anchor.width() / 2 < windowWidth / 2;
        if (isShowUp) {
            anchor.offset(0, -defaultOffsetY);
        } else {
            anchor.offset(0, defaultOffsetY);
        }
        boolean rtl = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        post(new DeferredTask(this, rtl, anchor));
    }

    private Rect anchorRect() {
        if (popupInfo.anchorView != null) {
            return popupInfo.getAnchorWindowRect();
        }
        if (popupInfo.touchPoint != null) {
            int x = (int) popupInfo.touchPoint.x;
            int y = (int) popupInfo.touchPoint.y;
            return new Rect(x, y, x, y);
        }
        return null;
    }
}
