package popup;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;

/**
 * Boxed Booleans allow null besides true and false.
 */
public final class PopupPositionInfo {
    public PointF touchPoint;
    public Boolean hasShadowBg;
    public Boolean autoDismiss;
    public Boolean dismissOnBack;


    public View anchorView;
    public Boolean centerHorizontal;
    public Boolean centerVertical;
    public Boolean alignRight;
    public Boolean alignLeft;
    public Boolean alignTop;
    public Boolean alignBottom;
    public Boolean autoOpenSoftInput;
    public Boolean dismissOnTouchOutside;
    public Boolean fullScreen;
    public Boolean autoFocus;
    public Boolean requestFocus;
    public Boolean keyboardAdjust;
    public Boolean blurBackground;
    public Boolean darkTheme;
    public Boolean lightStatusBar;
    /** Horizontal shift of the popup from its computed place, in px. */
    public int offsetX;
    /**
     * Listener of the popup's show/dismiss events. The callers only clear it; no popup of the
     * tree reads it (nor most flags above: BasePopupView and AttachPopupView read touchPoint,
     * hasShadowBg, dismissOnBack, anchorView and popupGravity).
     */
    public Object callback;

    public int popupGravity;

    /**
     * anchorView must be set and measured. Example: location (10, 20), size 100x40 gives Rect(10,
     * 20, 110, 60).
     */
    public final Rect getAnchorWindowRect() {
        int[] location = new int[2];
        this.anchorView.getLocationInWindow(location);
        return new Rect(location[0], location[1], location[0] + this.anchorView.getMeasuredWidth(), location[1] + this.anchorView.getMeasuredHeight());
    }
}
