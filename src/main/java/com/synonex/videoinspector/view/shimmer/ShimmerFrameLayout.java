package com.synonex.videoinspector.view.shimmer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.synonex.videoinspector.R;

import app.gradient.DefaultGradientAttr;
import app.gradient.GradientAttr;
import app.gradient.GradientDrawable2;
import app.gradient.GradientState;
import attrs.PrefsEditor;

/**
 * Frame layout that draws a sliding shimmer band (gradientDrawable) over its children. The band's
 * settings come from setShimmer or from the shimmer_* layout attributes; it runs between
 * startShimmer and stopShimmer, and starts by itself on attach when the state has autoStart.
 */
public class ShimmerFrameLayout extends FrameLayout {
    /** Paint of the hardware layer used when the shimmer is clipped to the children. */
    private final Paint contentPaint = new Paint();
    public final GradientDrawable2 gradientDrawable = new GradientDrawable2();
    /** Set when hiding the view stopped a running shimmer, so showing it again resumes it. */
    private boolean stoppedByVisibility;

    public ShimmerFrameLayout(Context context) {
        super(context);
        init(context, null);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setWillNotDraw(false);
        gradientDrawable.setCallback(this);
        if (attrs == null) {
            setShimmer(new DefaultGradientAttr().build());
            return;
        }
        // A coloured shimmer paints its own colours, the default one only changes the alpha.
        // PrefsEditor reads the other attributes by index, the shimmer_* names in alphabetical
        // order (shimmer_colored is 4).
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShimmerFrameLayout, 0, 0);
        try {
            PrefsEditor builder;
            int colored = R.styleable.ShimmerFrameLayout_shimmer_colored;
            if (a.hasValue(colored) && a.getBoolean(colored, false)) {
                builder = new GradientAttr(4);
                builder.state.alphaOnly = false;
            } else {
                builder = new DefaultGradientAttr();
            }
            setShimmer(builder.readAttributes(a).build());
        } finally {
            a.recycle();
        }
    }

    /**
     * Hands the state to the drawable and rebuilds its animator. A shimmer that was running keeps
     * running with the new timing. Clipping to the children needs a hardware layer.
     */
    public ShimmerFrameLayout setShimmer(GradientState state) {
        GradientDrawable2 drawable = gradientDrawable;
        drawable.state = state;
        if (state != null) {
            // An alpha shimmer keeps the children where the band is opaque (DST_IN); a coloured
            // one paints the band only over the children (SRC_IN).
            drawable.paint.setXfermode(new PorterDuffXfermode(
                    state.alphaOnly ? PorterDuff.Mode.DST_IN : PorterDuff.Mode.SRC_IN));
        }
        drawable.updateShader();
        updateAnimator(drawable);
        drawable.invalidateSelf();

        if (state != null && state.drawsTranslucent) {
            setLayerType(View.LAYER_TYPE_HARDWARE, contentPaint);
        } else {
            setLayerType(View.LAYER_TYPE_NONE, null);
        }
        return this;
    }

    /**
     * The animator runs from 0 to 1 over the sweep and on past 1 during the repeat delay, which
     * keeps the band outside the bounds until the next sweep.
     */
    private static void updateAnimator(GradientDrawable2 drawable) {
        GradientState state = drawable.state;
        if (state == null) {
            return;
        }
        boolean started = false;
        ValueAnimator old = drawable.animator;
        if (old != null) {
            started = old.isStarted();
            old.cancel();
            old.removeAllUpdateListeners();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f,
                1.0f + (float) state.repeatDelay / state.animationDuration);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatMode(state.repeatMode);
        animator.setRepeatCount(state.repeatCount);
        animator.setDuration(state.animationDuration + state.repeatDelay);
        animator.addUpdateListener(drawable.invalidator);
        drawable.animator = animator;
        if (started) {
            animator.start();
        }
    }

    /** Starts the sweep if the layout is attached and it is not running yet. */
    public void startShimmer() {
        if (!isAttachedToWindow()) {
            return;
        }
        GradientDrawable2 drawable = gradientDrawable;
        ValueAnimator animator = drawable.animator;
        if (animator != null && !animator.isStarted() && drawable.getCallback() != null) {
            animator.start();
        }
    }

    public void stopShimmer() {
        stoppedByVisibility = false;
        ValueAnimator animator = gradientDrawable.animator;
        if (animator != null && animator.isStarted()) {
            animator.cancel();
        }
    }

    public boolean isShimmerStarted() {
        ValueAnimator animator = gradientDrawable.animator;
        return animator != null && animator.isStarted();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        gradientDrawable.setBounds(0, 0, getWidth(), getHeight());
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Called from the View constructor before the fields are set.
        if (gradientDrawable == null) {
            return;
        }
        if (visibility != View.VISIBLE) {
            if (isShimmerStarted()) {
                stopShimmer();
                stoppedByVisibility = true;
            }
        } else if (stoppedByVisibility) {
            gradientDrawable.startAnimation();
            stoppedByVisibility = false;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        gradientDrawable.startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopShimmer();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        gradientDrawable.draw(canvas);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return super.verifyDrawable(who) || who == gradientDrawable;
    }
}
