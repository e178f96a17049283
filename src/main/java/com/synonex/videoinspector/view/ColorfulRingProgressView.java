package com.synonex.videoinspector.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import adview.AnimationUpdateListener;
import app.artwork.ArtworkAnimatorAdapter;

/**
 * Ring progress indicator of the loading dialogs and the frame extraction panel. It draws a faint
 * track and, over it, an arc of progress * 360 degrees starting at the top. While progress is
 * still at or below 1% and the view is shown, a short arc spins around the ring instead, so the
 * user sees that work has started; the spin stops by itself once real progress arrives (see
 * ArtworkAnimatorAdapter flag 9).
 */
public class ColorfulRingProgressView extends View {

    /** Arc start of the determinate ring: the top of the circle. */
    private static final float TOP_ANGLE = -90f;

    /** Length of the spinning arc shown while no progress has been reported. */
    private static final float SPIN_SWEEP = 90f;

    private static final int DEFAULT_START_COLOR = Color.parseColor("#3185FC");
    private static final int DEFAULT_END_COLOR = Color.parseColor("#9A5CFF");
    private static final int TRACK_COLOR = Color.parseColor("#19ffffff");

    /** Current progress, 0 to 1. */
    public float progress;

    /** The running spin animator, or null when the ring shows real progress. */
    public ValueAnimator repeatAnimator;

    /** Where the spinning arc starts, in degrees; driven by the spin animator. */
    private float spinAngle = TOP_ANGLE;

    /** Single colour set by setProgressColor; 0 keeps the two-colour gradient. */
    private int progressColor;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringBounds = new RectF();

    public ColorfulRingProgressView(Context context) {
        this(context, null);
    }

    public ColorfulRingProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorfulRingProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float strokeWidth = 4 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(TRACK_COLOR);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** Sets the progress in percent, 0 to 100; values outside are clamped. */
    public void setPercent(float percent) {
        setProgress(percent / 100f);
    }

    /** Sets the progress as a fraction, 0 to 1; values outside are clamped. */
    public void setProgress(float fraction) {
        progress = Math.max(0f, Math.min(1f, fraction));
        invalidate();
    }

    /** Draws the arc in one colour instead of the default gradient. */
    public void setProgressColor(int color) {
        progressColor = color;
        updateShader();
        invalidate();
    }

    /** Back to zero; the ring spins again until progress is reported. */
    public void resetProgress() {
        progress = 0f;
        invalidate();
        startSpinIfIdle();
    }

    /** Fills the ring: the spin stops and the progress goes to full. */
    public void complete() {
        stopSpin();
        setProgress(1f);
    }

    /** Spin animator update: moves the spinning arc. */
    public static void onRingAnimationUpdate(ColorfulRingProgressView view, ValueAnimator animation) {
        view.spinAngle = (Float) animation.getAnimatedValue();
        view.invalidate();
    }

    /** Spin animator end: the arc goes back to the top, where the progress arc starts. */
    public static void onRingAnimationEnd(ColorfulRingProgressView view) {
        view.spinAngle = TOP_ANGLE;
        view.invalidate();
    }

    /** Starts the spin when the ring is shown, attached and still without progress. */
    private void startSpinIfIdle() {
        if (repeatAnimator != null || progress > 0.01f || getVisibility() != VISIBLE
                || !isAttachedToWindow()) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(TOP_ANGLE, TOP_ANGLE + 360f);
        animator.setDuration(1000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new AnimationUpdateListener(this, 5));
        // Flag 9 stops the spin on a repeat once progress has come in or the view was hidden.
        animator.addListener(new ArtworkAnimatorAdapter(9, this, animator));
        repeatAnimator = animator;
        animator.start();
    }

    private void stopSpin() {
        ValueAnimator animator = repeatAnimator;
        if (animator != null) {
            repeatAnimator = null;
            animator.cancel();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            startSpinIfIdle();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startSpinIfIdle();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopSpin();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float inset = arcPaint.getStrokeWidth() / 2f;
        float size = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - size) / 2f;
        ringBounds.set(left + inset, top + inset, left + size - inset, top + size - inset);
        updateShader();
    }

    private void updateShader() {
        if (progressColor != 0) {
            arcPaint.setShader(null);
            arcPaint.setColor(progressColor);
        } else if (!ringBounds.isEmpty()) {
            arcPaint.setShader(new SweepGradient(ringBounds.centerX(), ringBounds.centerY(),
                    new int[]{DEFAULT_START_COLOR, DEFAULT_END_COLOR, DEFAULT_START_COLOR}, null));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (ringBounds.isEmpty()) {
            return;
        }
        canvas.drawOval(ringBounds, trackPaint);
        if (repeatAnimator != null && progress <= 0.01f) {
            canvas.drawArc(ringBounds, spinAngle, SPIN_SWEEP, false, arcPaint);
        } else if (progress > 0f) {
            canvas.drawArc(ringBounds, TOP_ANGLE, progress * 360f, false, arcPaint);
        }
    }
}
