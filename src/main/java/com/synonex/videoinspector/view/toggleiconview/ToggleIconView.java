package com.synonex.videoinspector.view.toggleiconview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Icon button that morphs between a play triangle (unchecked) and pause bars (checked), drawn
 * with rounded joins in the current text-like colour. A click toggles it and tells the listener.
 */
public class ToggleIconView extends View {
    /** Told the new state after each change made by a click or by setChecked. */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(ToggleIconView view, boolean checked);
    }

    private static final long MORPH_MILLIS = 200L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean checked;
    /** 0 shows play, 1 shows pause; values between are the morph. */
    private float progress;
    private ValueAnimator animator;
    private OnCheckedChangeListener listener;

    public ToggleIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setPathEffect(new android.graphics.CornerPathEffect(2 * getResources().getDisplayMetrics().density));
        setClickable(true);
        setOnClickListener(v -> toggle());
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        setChecked(checked, isLaidOut());
    }

    /** Changes the state, morphing the icon when animate is set. */
    public void setChecked(boolean checked, boolean animate) {
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        float target = checked ? 1f : 0f;
        if (animator != null) {
            animator.cancel();
        }
        if (animate) {
            animator = ValueAnimator.ofFloat(progress, target);
            animator.setDuration(MORPH_MILLIS);
            animator.addUpdateListener(a -> {
                progress = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            progress = target;
            invalidate();
        }
        if (listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    public void toggle() {
        setChecked(!checked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public void setIconColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float side = Math.min(w, h) * 0.5f;
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        float left = cx - side / 2f;
        float top = cy - side / 2f;
        float bottom = cy + side / 2f;
        // Each half moves from its half of the triangle (progress 0) to a bar (progress 1).
        float barWidth = side / 3f;
        float mid = cx;
        path.reset();
        // Left half: triangle part left..mid, ends at the middle height on its right side.
        float lRightTop = lerp(top + side / 4f, top, progress);
        float lRightBottom = lerp(bottom - side / 4f, bottom, progress);
        float lRight = lerp(mid, left + barWidth, progress);
        path.moveTo(left, top);
        path.lineTo(lRight, lRightTop);
        path.lineTo(lRight, lRightBottom);
        path.lineTo(left, bottom);
        path.close();
        // Right half: from mid to the tip, becomes the right bar.
        float rLeft = lerp(mid, left + side - barWidth, progress);
        float rRight = left + side;
        float rTop = lerp(top + side / 4f, top, progress);
        float rBottom = lerp(bottom - side / 4f, bottom, progress);
        float tipTop = lerp(cy, top, progress);
        float tipBottom = lerp(cy, bottom, progress);
        path.moveTo(rLeft, rTop);
        path.lineTo(rRight, tipTop);
        path.lineTo(rRight, tipBottom);
        path.lineTo(rLeft, rBottom);
        path.close();
        canvas.drawPath(path, paint);
    }

    private static float lerp(float from, float to, float fraction) {
        return from + (to - from) * fraction;
    }
}
