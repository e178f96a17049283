package com.synonex.videoinspector.view;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;

import androidx.core.content.ContextCompat;

import com.synonex.videoinspector.R;

/**
 * On/off switch of the side menu (the personal recommendation setting): a rounded track with a
 * round knob that slides right when checked. A tap toggles it with a short animation and tells the
 * listener; setChecked and toggle(animate, broadcast) change it from code.
 */
public class SwitchButton extends View implements Checkable {

    /** Told when the switch changes state through a tap or a broadcasting toggle. */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    private static final long ANIMATION_MS = 200L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private final ArgbEvaluator argb = new ArgbEvaluator();
    private final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);

    private final int checkedColor;
    private final int uncheckedColor;
    private final int knobColor = Color.WHITE;

    private boolean checked;
    /** 0 = knob at the unchecked end, 1 = at the checked end; animated between the two. */
    private float position;
    private OnCheckedChangeListener listener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        checkedColor = ContextCompat.getColor(context, R.color.primary);
        uncheckedColor = 0xFFDDDDDD;
        valueAnimator.setDuration(ANIMATION_MS);
        valueAnimator.addUpdateListener(animation -> {
            position = (float) animation.getAnimatedValue();
            invalidate();
        });
        setClickable(true);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    /** Sets the state without animation and without telling the listener. */
    @Override
    public void setChecked(boolean checked) {
        if (this.checked == checked) {
            return;
        }
        toggle(false, false);
    }

    /** Flips the state with animation and tells the listener, as a tap does. */
    @Override
    public void toggle() {
        toggle(true, true);
    }

    /** Flips the state; animate slides the knob, broadcast tells the listener. */
    public void toggle(boolean animate, boolean broadcast) {
        checked = !checked;
        if (valueAnimator.isRunning()) {
            valueAnimator.cancel();
        }
        float target = checked ? 1f : 0f;
        if (animate && isLaidOut()) {
            valueAnimator.setFloatValues(position, target);
            valueAnimator.start();
        } else {
            position = target;
            invalidate();
        }
        if (broadcast && listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public boolean performClick() {
        super.performClick();
        toggle();
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content gives a 52 x 30 dp switch.
        float density = getResources().getDisplayMetrics().density;
        int width = resolveSize((int) (52 * density) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) (30 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float height = bottom - top;
        float radius = height / 2f;
        track.set(left, top, right, bottom);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor((int) argb.evaluate(position, uncheckedColor, checkedColor));
        canvas.drawRoundRect(track, radius, radius, paint);
        // The knob sits inside the track with a 2 dp margin.
        float margin = 2 * getResources().getDisplayMetrics().density;
        float knobRadius = radius - margin;
        float startX = left + radius;
        float endX = right - radius;
        float knobX = startX + (endX - startX) * position;
        paint.setColor(knobColor);
        canvas.drawCircle(knobX, top + radius, knobRadius, paint);
    }
}
