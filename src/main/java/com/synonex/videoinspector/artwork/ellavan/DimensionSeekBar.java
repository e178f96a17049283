/*
 * Draws and drives a horizontal value slider: a rounded track, a circular thumb and a blurred glow
 * around it. initRange sets range and value, onMeasure derives the pixel track, and onDraw and
 * onTouchEvent both map between progress and the thumb's x position on it. thumbX is shared state:
 * while dragging, touch moves set it and progress is derived from it; otherwise onDraw recomputes
 * it from progress. Drags, increment and decrement report through notifyProgressChanged, which
 * filters repeats.
 */
package com.synonex.videoinspector.artwork.ellavan;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bumptech.glide.c_2;
import com.synonex.videoinspector.R;

import activityresult.AppContext;

import app.common.StringFormat;

import app.media.Logger;


import app.ellavan.SeekBarRunnable;
import app.ellavan.ValueListener;

import app.util2.AppUtils;

public final class DimensionSeekBar extends View {
    public static final int ZERO = 0;
    public final int activeColor;
    public final BlurMaskFilter blurFilter;
    /**
     * 4 dp in pixels, used for both corner radii of the track.
     */
    public final float cornerRadius;
    /**
     * True only while a drag that began on the thumb is in progress; it switches drawing to the
     * full thumbRadius and stops onDraw from recomputing thumbX.
     */
    public boolean dragging;
    public final int glowColor;
    public final float idleRadius;
    public float lastNotifiedProgress;
    public float maxValue;
    public float minValue;
    public final Paint paint;
    public ValueListener progressListener;
    public float progress;
    /**
     * max - min; stays 0 until initRange runs.
     */
    public float range;
    public boolean touching;
    /**
     * Horizontal distance from the finger to the thumb centre at touch-down, so the thumb keeps
     * that offset instead of jumping under the finger.
     */
    public float touchOffset;
    public final int thumbColor;
    public final float trackHeight;
    public final float thumbRadius;
    /**
     * 1.5 dp gap left between the thumb and each track segment when not dragging.
     */
    public final float thumbInset;
    public final RectF trackRect;
    public float trackStart;
    public float trackEnd;
    public float trackLength;
    public float thumbX;

    public DimensionSeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.cornerRadius = AppContext.instance.context.getResources().getDisplayMetrics().density * 4.0f;
        this.thumbInset = AppContext.instance.context.getResources().getDisplayMetrics().density * 1.5f;
        // Attributes are read by index; missing dimensions and colours default to 0, except
        // thumbColor, which falls back to activeColor.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, com.synonex.videoinspector.R.styleable.progressBarAttrs, 0, 0);
        this.trackHeight = obtainStyledAttributes.getDimension(14, 0.0f);
        this.idleRadius = obtainStyledAttributes.getDimension(8, 0.0f);
        this.thumbRadius = obtainStyledAttributes.getDimension(9, 0.0f);
        this.activeColor = obtainStyledAttributes.getColor(13, 0);
        this.thumbColor = obtainStyledAttributes.getColor(7, this.activeColor);
        BlurMaskFilter.Blur blur = BlurMaskFilter.Blur.OUTER;
        this.blurFilter = new BlurMaskFilter(this.thumbRadius, blur);
        int color2 = obtainStyledAttributes.getColor(10, 0);
        // Any 0 glow colour, including one set explicitly, is replaced by the resource colour.
        this.glowColor = color2 == 0 ? getContext().getColor(R.color.post_develop_dim_seekbar_color) : color2;
        obtainStyledAttributes.recycle();
        Paint paint = new Paint();
        this.paint = paint;
        paint.setAntiAlias(true);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setTextAlign(Paint.Align.CENTER);
        this.trackRect = new RectF();
    }

    public final void initRange(float min, float max, float value) {
        String str = "init min:" + min + " max:" + max + " progress:" + value;
        Logger logger = Logger.logger;
        AppUtils.logInfo("DimensionSeekBar", str);
        // Example: initRange(0, 10, 12) throws; initRange(5, 5, 5) passes and leaves range 0,
        // which onDraw handles by parking the thumb at the track start.
        if (min > max || value < min || value > max) {
            throw new IllegalStateException("illegal progress variables");
        }
        this.minValue = min;
        this.maxValue = max;
        this.range = max - min;
        this.progress = value;
        // Setting lastNotifiedProgress to the same value keeps the initial value from being
        // reported as a change.
        this.lastNotifiedProgress = value;
        invalidate();
    }

    public final float getProgress() {
        return this.progress;
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        float currentRadius;
        super.onDraw(canvas);
        float paddingLeft = getPaddingLeft();
        float measuredWidth = getMeasuredWidth() - getPaddingRight();
        float measuredHeight = getMeasuredHeight() / 2.0f;
        float radius = this.thumbRadius;
        float start = paddingLeft + radius;
        float end = measuredWidth - radius;
        if (this.dragging) {
            currentRadius = radius;
        } else {
            // When not dragging, the thumb position is computed from progress, min, the
            // pixels-per-unit scale trackLength / range and the start point.
            this.thumbX = this.range == 0.0f ? start : StringFormat.scaleFrom(this.progress, this.minValue, this.trackLength / this.range, start);
            currentRadius = this.idleRadius;
        }
        this.paint.setColor(this.activeColor);
        this.trackRect.top = (getMeasuredHeight() - this.trackHeight) / 2;
        RectF rectF = this.trackRect;
        rectF.bottom = rectF.top + this.trackHeight;
        // The part left of the thumb shows only above min: the clip runs from the view's left edge
        // to the thumb, and the whole track is drawn inside it, keeping a rounded start but a
        // square cut near the thumb.
        if (canDecrement()) {
            rectF.left = 0.0f;
            rectF.right = this.thumbX - currentRadius;
            if (!this.dragging) {
                rectF.right -= this.thumbInset;
            }
            if (!rectF.isEmpty()) {
                canvas.save();
                canvas.clipRect(rectF);
                rectF.left = start;
                rectF.right = end;
                canvas.drawRoundRect(rectF, this.cornerRadius, this.cornerRadius, this.paint);
                canvas.restore();
            }
            // The part right of the thumb is drawn only below max; at min the else branch draws it
            // directly.
            if (canIncrement()) {
                drawTrackSegment(canvas, start, end);
            }
        } else {
            drawTrackSegment(canvas, start, end);
        }
        this.paint.setColor(this.thumbColor);
        canvas.drawCircle(this.thumbX, measuredHeight, currentRadius, this.paint);
        this.paint.setColor(this.glowColor);
        // The glow uses the full thumbRadius, and the mask filter is cleared afterwards because
        // the same Paint draws the track on the next frame.
        this.paint.setMaskFilter(this.blurFilter);
        canvas.drawCircle(this.thumbX, measuredHeight, this.thumbRadius, this.paint);
        this.paint.setMaskFilter(null);
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        // Example: width 300 px, no padding and thumbRadius 10 px give trackStart 10, trackEnd 290
        // and trackLength 280, so the thumb circle stays inside the padding.
        float paddingLeft = getPaddingLeft() + this.thumbRadius;
        this.trackStart = paddingLeft;
        this.trackEnd = (getMeasuredWidth() - getPaddingRight()) - this.thumbRadius;
        this.trackLength = this.trackEnd - this.trackStart;
    }

    @Override // android.view.View
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // post queues the SeekBarRunnable to run after the current layout pass rather than inside
        // onSizeChanged.
        post(new SeekBarRunnable(this, 1));
    }

    @Override // android.view.View
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        switch (motionEvent.getActionMasked()) {
            // ACTION_DOWN: the parent is asked not to intercept, so a scrolling container cannot
            // take the gesture away from the slider.
            case 0: {
                this.touching = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                float scale = this.trackLength / this.range;
                float thumbCenter = this.trackStart + ((this.progress - this.minValue) * scale);
                float measuredHeight = getMeasuredHeight() / 2;
                float touchSlop = 8 * AppContext.instance.context.getResources().getDisplayMetrics().density;
                float x = motionEvent.getX();
                float x2 = motionEvent.getX();
                float y = motionEvent.getY();
                float hitRadius = this.trackStart + touchSlop;
                boolean z = false;
                // Dragging starts only when the touch lands near the thumb
                if (((x2 - thumbCenter) * (x - thumbCenter)) + ((motionEvent.getY() - measuredHeight) * (y - measuredHeight)) <= hitRadius * hitRadius) {
                    z = true;
                }
                this.dragging = z;
                if (z) {
                    invalidate();
                }
                this.touchOffset = this.thumbX - motionEvent.getX();
                // Returning true when the touch hit the thumb keeps the move and up events coming
                // here.
                return this.dragging || super.onTouchEvent(motionEvent);
            }
            // ACTION_UP and ACTION_CANCEL end the drag, release the parent and post a
            // SeekBarRunnable 160 ms later; the event is always consumed.
            case 1:
            case 3:
                getParent().requestDisallowInterceptTouchEvent(false);
                this.dragging = false;
                postDelayed(new SeekBarRunnable(this, 0), 160L);
                invalidate();
                return true;
            case 2:
                if (this.dragging) {
                    // ACTION_MOVE: the thumb follows the finger plus touchOffset, clamped to
                    // trackStart and trackEnd.
                    this.thumbX = motionEvent.getX() + this.touchOffset;
                    float newThumbX = this.thumbX;
                    float start = this.trackStart;
                    if (newThumbX < start) {
                        this.thumbX = start;
                    }
                    float clampedThumbX = this.thumbX;
                    float end = this.trackEnd;
                    if (clampedThumbX > end) {
                        this.thumbX = end;
                    }
                    // Inverse of the drawing mapping: with trackStart 10, trackLength 280, min 0,
                    // max 100 and thumbX 150, (140 × 100) / 280 + 0 = 50; the result is then
                    // clamped to min and max.
                    float o = c_2.o((((this.thumbX - start) * this.range) / this.trackLength) + this.minValue, 3);
                    float max = this.maxValue;
                    if (o > max) {
                        o = max;
                    }
                    float min = this.minValue;
                    if (o < min) {
                        o = min;
                    }
                    this.progress = o;
                    invalidate();
                    notifyProgressChanged();
                }
                return this.dragging || super.onTouchEvent(motionEvent);
            default:
                return this.dragging || super.onTouchEvent(motionEvent);
        }
    }

    public final void setOnProgressChangedListener(ValueListener listener) {
        this.progressListener = listener;
    }

    /**
     * Draws the part right of the thumb: the clip runs from just past the thumb, plus thumbInset
     * when idle, to the view's right edge, and the full track is drawn inside it so only its tail
     * shows.
     */
    public final void drawTrackSegment(Canvas canvas, float left, float right) {
        this.trackRect.left = this.thumbX + this.idleRadius;
        this.trackRect.right = getMeasuredWidth();
        if (!this.dragging) {
            this.trackRect.left += this.thumbInset;
        }
        if (!this.trackRect.isEmpty()) {
            canvas.save();
            canvas.clipRect(this.trackRect);
            this.trackRect.left = left;
            this.trackRect.right = right;
            canvas.drawRoundRect(this.trackRect, this.cornerRadius, this.cornerRadius, this.paint);
            canvas.restore();
        }
    }

    public final boolean canDecrement() {
        return this.progress > this.minValue;
    }

    public final boolean canIncrement() {
        return this.progress < this.maxValue;
    }

    /**
     * Steps by 1, clamped to [minValue, maxValue].
     */
    public final boolean decrement() {
        if (!canDecrement()) {
            return false;
        }
        // With min 0 and progress 0.4, progress - 1 is -0.6 and Math.max returns 0.
        this.progress = Math.max(this.progress - 1, this.minValue);
        invalidate();
        notifyProgressChanged();
        return true;
    }

    public final boolean increment() {
        if (!canIncrement()) {
            return false;
        }
        this.progress = Math.min(this.progress + 1, this.maxValue);
        invalidate();
        notifyProgressChanged();
        return true;
    }

    /**
     * Fires only when progress differs from the last reported value. That value starts at 0, is
     * set by initRange, and setProgress never updates it.
     */
    public final void notifyProgressChanged() {
        if (this.lastNotifiedProgress != this.progress) {
            this.lastNotifiedProgress = this.progress;
            ValueListener listener = this.progressListener;
            if (listener != null) {
                listener.onValueChanged(this.progress);
            }
        }
    }

    public final void setProgress(float value) {
        // No range check and no listener call; only a redraw.
        this.progress = value;
        invalidate();
    }

    public final float getMax() {
        return this.maxValue;
    }

    public final float getMin() {
        return this.minValue;
    }
}
