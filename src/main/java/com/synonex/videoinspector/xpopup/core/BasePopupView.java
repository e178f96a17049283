package com.synonex.videoinspector.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import popup.PopupPositionInfo;

/**
 * Base of the small in-window popups (attach popups of the frame, picture, fps and colour rows).
 * The popup is a full-window FrameLayout added to the activity's decor view; its content is the
 * layout of getImplLayoutId() inside a wrap-content container (getPopupContentView()). A touch
 * outside the content or the back key closes it. popupInfo holds the anchor and the options the
 * callers set before show().
 */
public class BasePopupView extends FrameLayout {
    /** Dim colour behind the content when the popup has a shadow background. */
    private static final int SHADOW_COLOR = 0x7F000000;
    private static final long ANIMATION_DURATION = 180L;

    /** Anchor and options; set by the caller before show(). */
    public PopupPositionInfo popupInfo;

    /** Holds the inflated impl layout; it is the view that gets positioned and animated. */
    private final FrameLayout contentContainer;
    private boolean created;
    private boolean showing;
    private boolean dismissing;

    public BasePopupView(Context context) {
        super(context);
        contentContainer = new FrameLayout(context);
        contentContainer.setClickable(true);
        addView(contentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setFocusableInTouchMode(true);
    }

    /** The layout of the popup's content; 0 shows an empty container. */
    public int getImplLayoutId() {
        return 0;
    }

    /** The container the content layout is inflated into. */
    public View getPopupContentView() {
        return contentContainer;
    }

    /** The inflated content layout itself, or null before the popup was first shown. */
    public View getPopupImplView() {
        return contentContainer.getChildCount() > 0 ? contentContainer.getChildAt(0) : null;
    }

    /**
     * Runs once, right after the content layout is inflated: subclasses find and bind their
     * views here.
     */
    public void h() {
    }

    /** Whether the popup is attached to a window and not being dismissed. */
    public boolean isShow() {
        return showing && !dismissing;
    }

    /**
     * Adds the popup over the activity window. Does nothing when it already shows or when the
     * context is no live activity.
     */
    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return this;
        }
        if (!created) {
            created = true;
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                LayoutInflater.from(getContext()).inflate(layoutId, contentContainer, true);
            }
            applyBackgroundColor();
            h();
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // The dim is on from the start; xpopup's default is a shadow unless the caller turns it off.
        setBackgroundColor(hasShadowBackground() ? SHADOW_COLOR : 0);
        contentContainer.setAlpha(0f);
        decor.addView(this, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        dismissing = false;
        requestFocus();
        post(this::doAfterLayout);
        return this;
    }

    /**
     * Runs once the popup and its content are laid out: places the content, then starts the show
     * animation. The base centres the content; attach popups place it beside their anchor.
     */
    protected void doAfterLayout() {
        View content = getPopupContentView();
        content.setTranslationX((getMeasuredWidth() - content.getMeasuredWidth()) / 2f);
        content.setTranslationY((getMeasuredHeight() - content.getMeasuredHeight()) / 2f);
        initAndStartAnimation();
    }

    /** Fades and scales the content in from 90%. */
    public void initAndStartAnimation() {
        View content = getPopupContentView();
        content.setScaleX(0.9f);
        content.setScaleY(0.9f);
        content.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(ANIMATION_DURATION).start();
    }

    /** Fades the content out and removes the popup from its window. */
    public void dismiss() {
        if (!showing || dismissing) {
            return;
        }
        dismissing = true;
        getPopupContentView().animate().alpha(0f).setDuration(ANIMATION_DURATION)
                .withEndAction(this::removeFromWindow).start();
    }

    private void removeFromWindow() {
        getPopupContentView().animate().cancel();
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        showing = false;
        dismissing = false;
        onDismiss();
    }

    /** Called after the popup left its window. */
    protected void onDismiss() {
    }

    /** A touch that starts outside the content closes the popup. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View content = getPopupContentView();
            Rect rect = new Rect();
            // The hit rect already includes the content's translation.
            content.getHitRect(rect);
            if (!rect.contains((int) event.getX(), (int) event.getY())) {
                dismiss();
            }
        }
        return true;
    }

    /** The back key closes the popup unless popupInfo.dismissOnBack is false. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && isShow()) {
            if (event.getAction() == KeyEvent.ACTION_UP
                    && (popupInfo == null || !Boolean.FALSE.equals(popupInfo.dismissOnBack))) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    protected boolean hasShadowBackground() {
        return popupInfo == null || !Boolean.FALSE.equals(popupInfo.hasShadowBg);
    }

    /**
     * The callers put the popup's background colour in popupInfo.popupGravity (0: the content
     * layout's own background). It fills the container behind the content with rounded corners.
     */
    private void applyBackgroundColor() {
        if (popupInfo == null || popupInfo.popupGravity == 0) {
            return;
        }
        GradientDrawable background = new GradientDrawable();
        background.setColor(popupInfo.popupGravity);
        background.setCornerRadius(8 * getResources().getDisplayMetrics().density);
        contentContainer.setBackground(background);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
