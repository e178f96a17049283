package com.synonex.videoinspector.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.animation.TaskExecutor;

/**
 * Seek bar with two thumbs that picks a range [startProgress, endProgress] of 0..max, used for
 * frame and time ranges. The two thumbs keep at least minMaxStepSize apart. A playing marker can be
 * drawn at one progress. Touch moves report to the {@link TaskExecutor} set as the change listener:
 * start of touch, each change of the moving thumb (its progress and place in percent), end of
 * touch. A change made through {@link #updateRange} or {@link #setRange} is reported when it asks to
 * be.
 */
public class RangeSeekBar extends View {
    /** Kotlin default-argument mask bit that leaves defStyleRes at 0. */
    private static final int DEFAULT_STYLE_RES = 8;

    private static final int NONE = 0;
    private static final int START = 1;
    private static final int END = 2;

    /** Last index of the range (the largest progress). */
    protected int mMax = 100;
    /** Half the thumb width: the track runs from left + offset to right - offset. */
    protected float mThumbOffset;

    private int startProgress;
    private int endProgress = 100;
    private int movingProgress;
    private int minMaxStepSize;
    private int playingProgress = -1;
    private int dragging = NONE;
    private TaskExecutor changeListener;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint playingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float trackHeight;
    private final float thumbWidth;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0, DEFAULT_STYLE_RES);
    }

    /**
     * @param defaults default-argument mask of the original four-argument constructor; callers
     *                 pass 8, the bit of the style resource, which is therefore always 0.
     */
    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr, int defaults) {
        super(context, attrs, defStyleAttr, 0);
        float density = context.getResources().getDisplayMetrics().density;
        trackHeight = 4 * density;
        thumbWidth = 12 * density;
        mThumbOffset = thumbWidth / 2f;
        trackPaint.setColor(0x33FFFFFF);
        rangePaint.setColor(0xFFFFC107);
        thumbPaint.setColor(Color.WHITE);
        playingPaint.setColor(Color.RED);
        playingPaint.setStrokeWidth(2 * density);
    }

    public void setOnRangeSeekBarChangeListener(TaskExecutor listener) {
        this.changeListener = listener;
    }

    public int getMax() {
        return mMax;
    }

    public int getMMax() {
        return mMax;
    }

    public float getMThumbOffset() {
        return mThumbOffset;
    }

    /** Sets the largest progress; the range is clamped into it. */
    public void setMax(int max) {
        mMax = Math.max(0, max);
        startProgress = Math.min(startProgress, mMax);
        endProgress = Math.min(endProgress, mMax);
        movingProgress = Math.min(movingProgress, mMax);
        invalidate();
    }

    public int getStartProgress() {
        return startProgress;
    }

    public int getEndProgress() {
        return endProgress;
    }

    /** Progress of the thumb moved last. */
    public int getMovingProgress() {
        return movingProgress;
    }

    /** Smallest distance kept between the two thumbs. */
    public void setMinMaxStepSize(int step) {
        this.minMaxStepSize = Math.max(0, step);
    }

    public int getMinMaxStepSize() {
        return minMaxStepSize;
    }

    /** Largest start allowed by the current end. */
    public int getProgressStartMaxValue() {
        return Math.max(0, endProgress - minMaxStepSize);
    }

    /** Smallest end allowed by the current start. */
    public int getProgressEndMinValue() {
        return Math.min(mMax, startProgress + minMaxStepSize);
    }

    /** Draws the playing marker at progress; -1 removes it. */
    public void setPlayingProgress(int progress) {
        if (playingProgress != progress) {
            playingProgress = progress;
            invalidate();
        }
    }

    /**
     * Sets the range, clamped into 0..max and kept minMaxStepSize apart. The bound that changed
     * becomes the moving progress; when only the start moved it yields to the end, otherwise the
     * end yields. With notify, a change is reported to the listener (fromUser: from a touch), as
     * a user's step does; a range set by the code passes false and is not reported. Returns true
     * if the range changed.
     */
    public boolean updateRange(int start, int end, boolean fromUser, boolean notify) {
        int newStart = clamp(start);
        int newEnd = clamp(end);
        boolean startOnly = newStart != startProgress && newEnd == endProgress;
        if (newEnd - newStart < minMaxStepSize) {
            if (startOnly) {
                newStart = Math.max(0, newEnd - minMaxStepSize);
            } else {
                newEnd = Math.min(mMax, newStart + minMaxStepSize);
                if (newEnd - newStart < minMaxStepSize) {
                    newStart = Math.max(0, newEnd - minMaxStepSize);
                }
            }
        }
        if (newStart != startProgress) {
            movingProgress = newStart;
        } else if (newEnd != endProgress) {
            movingProgress = newEnd;
        }
        boolean changed = newStart != startProgress || newEnd != endProgress;
        startProgress = newStart;
        endProgress = newEnd;
        if (changed) {
            invalidate();
            if (notify && changeListener != null) {
                changeListener.onProgressChanged(movingProgress, percentOf(movingProgress), fromUser);
            }
        }
        return changed;
    }

    /** The same as {@link #updateRange}, under the name the range pickers call. */
    public boolean setRange(int start, int end, boolean fromUser, boolean notify) {
        return updateRange(start, end, fromUser, notify);
    }

    private int clamp(int value) {
        return Math.max(0, Math.min(mMax, value));
    }

    private int percentOf(int progress) {
        return mMax == 0 ? 0 : (int) (progress * 100L / mMax);
    }

    private float trackLeft() {
        return getPaddingLeft() + mThumbOffset;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - mThumbOffset;
    }

    private float xOf(int progress) {
        float left = trackLeft();
        return mMax == 0 ? left : left + (trackRight() - left) * progress / (float) mMax;
    }

    private int progressAt(float x) {
        float left = trackLeft();
        float width = trackRight() - left;
        if (width <= 0 || mMax == 0) {
            return 0;
        }
        return clamp(Math.round((x - left) / width * mMax));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) (thumbWidth * 3) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float centerY = (top + bottom) / 2f;
        rect.set(trackLeft(), centerY - trackHeight / 2, trackRight(), centerY + trackHeight / 2);
        canvas.drawRect(rect, trackPaint);
        float startX = xOf(startProgress);
        float endX = xOf(endProgress);
        rect.set(startX, centerY - trackHeight / 2, endX, centerY + trackHeight / 2);
        canvas.drawRect(rect, rangePaint);
        if (playingProgress >= 0 && playingProgress <= mMax) {
            float x = xOf(playingProgress);
            canvas.drawLine(x, top, x, bottom, playingPaint);
        }
        float radius = thumbWidth / 4f;
        rect.set(startX - mThumbOffset, top, startX + mThumbOffset, bottom);
        canvas.drawRoundRect(rect, radius, radius, thumbPaint);
        rect.set(endX - mThumbOffset, top, endX + mThumbOffset, bottom);
        canvas.drawRoundRect(rect, radius, radius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float x = event.getX();
                // The nearer thumb is taken; on a tie the start thumb unless the touch is past it.
                float toStart = Math.abs(x - xOf(startProgress));
                float toEnd = Math.abs(x - xOf(endProgress));
                dragging = (toStart < toEnd || (toStart == toEnd && x < xOf(startProgress))) ? START : END;
                movingProgress = dragging == START ? startProgress : endProgress;
                getParent().requestDisallowInterceptTouchEvent(true);
                setPressed(true);
                if (changeListener != null) {
                    changeListener.onStartTouch();
                }
                moveTo(x);
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                if (dragging != NONE) {
                    moveTo(event.getX());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging != NONE) {
                    dragging = NONE;
                    setPressed(false);
                    getParent().requestDisallowInterceptTouchEvent(false);
                    if (changeListener != null) {
                        changeListener.onStopTouch();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float x) {
        int progress = progressAt(x);
        if (dragging == START) {
            updateRange(Math.min(progress, getProgressStartMaxValue()), endProgress, true, true);
        } else {
            updateRange(startProgress, Math.max(progress, getProgressEndMinValue()), true, true);
        }
    }
}
