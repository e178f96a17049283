/*
 * Draws a horizontal playback-speed slider whose labelled ends are 0.2x and 4.0x, with a centre
 * mark for original speed, and shows a floating value bubble in a separate window while the thumb
 * is dragged. onMeasure lays out the track between the two labels, onDraw turns the linear
 * progress into a thumb position, and onTouchEvent moves the thumb and writes progress back
 * through updateProgressFromThumb. getAdjustProgress maps progress to the displayed factor
 * piecewise, choosing the half by comparing thumbPosition with trackCenter, so both fields must be
 * current before any factor is read. Factor changes reach observers as their reciprocal through
 * speedLiveData, and reportSpeed compares that with the speed the player reports to recolour the
 * selected label.
 */
package com.synonex.videoinspector.artwork;

import adview.AnimationUpdateListener;

import common.MathUtils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.solbevel.Logger;

import com.bumptech.glide.c_2;
import com.synonex.videoinspector.R;

import app.artwork.SeekBarAnimListener;
import app.artwork.SeekBarFinishListener;
import app.artwork.SeekBarThumbView;
import app.artwork.ValueChangeHandler;
import app.artwork.SeekBarContract;

import app.media.GifMediaUtil;
import app.media.ScreenUtil;

import activityresult.AppContext;

import app.util2.AppUtils;

public class PlaySpeedSeekBar extends View implements SeekBarContract {
    public static final int STATE_IDLE = 0;
    public final int strokeWidth;
    public final int thumbRadius;
    public final long animDuration;

    public final int thumbColor;

    public final int textColor;
    public final int activeTextColor;

    public final int highlightColor;

    public final int hintTextSize;

    public final int hintColor;

    public final BlurMaskFilter blurFilter;
    public final int glowColor;

    public final float speedRange;
    public final int padding;
    public final Paint paint;
    public final Rect textBounds;
    public float trackWidth;
    public float trackStart;
    public float trackEnd;
    public float trackCenter;
    public float progress;

    public float lastProgress;

    public float thumbPosition;
    public float stepWidth;
    public final int textSize;

    public int valueTextSize;
    public final int selectedColor;

    public boolean showCurrentValue = true;

    public boolean dragging;

    public final int[] locationInWindow = new int[2];

    public final WindowManager.LayoutParams popupLayoutParams;
    public final WindowManager windowManager;

    public final SeekBarThumbView popup;
    public final int dotRadius;
    public final int trackColor;

    public int pendingState = -1;

    public float touchOffset;

    public PlaySpeedSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaySpeedSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.progressBarAttrs, defStyleAttr, 0);
        // Attributes are read by index from progressBarAttrs; colours without a value fall back to
        // trackColor or thumbColor, so one colour attribute can tint the whole bar.
        strokeWidth = ta.getDimensionPixelSize(14, 0);
        thumbRadius = ta.getDimensionPixelSize(8, 0);
        dotRadius = ta.getDimensionPixelSize(9, 0);
        trackColor = ta.getColor(13, Color.TRANSPARENT);
        thumbColor = ta.getColor(7, trackColor);

        // A 12.4sp default in pixels, rounded to nearest: at scaledDensity 3 this is 37.2 + 0.5,
        // truncated to 37.
        int textSize12 = (int) (12.4f * AppContext.instance.application.getResources().getDisplayMetrics().scaledDensity + 0.5f);

        textSize = ta.getDimensionPixelSize(5, textSize12);
        textColor = ta.getColor(4, trackColor);

        valueTextSize = ta.getDimensionPixelSize(12, textSize12);
        selectedColor = ta.getColor(11, thumbColor);

        highlightColor = ta.getColor(1, thumbColor);
        hintTextSize = ta.getDimensionPixelSize(3, textSize12);
        hintColor = ta.getColor(2, Color.WHITE);

        int duration = ta.getInteger(0, -1);
        // A missing or negative duration attribute gives the 200 ms default used by every fade and
        // snap animation.
        animDuration = duration < 0 ? 200L : duration;

        activeTextColor = getResources().getColor(2131099929);
        int paddingSize = ta.getDimensionPixelSize(6, 0);
        // A padding of 0, including an absent attribute, is treated as unset and replaced by 12dp.
        if (paddingSize == 0) {
            paddingSize = ScreenUtil.getInstance().dpToPx(12);
        }
        padding = paddingSize;

        ta.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setTextAlign(Paint.Align.CENTER);
        // SOLID blur keeps the circle opaque and adds a halo of dotRadius around it; onDraw
        // applies it only to the glow circle.
        blurFilter = new BlurMaskFilter(dotRadius, BlurMaskFilter.Blur.SOLID);

        glowColor = getContext().getColor(2131099969);
        textBounds = new Rect();

        int hintSize = ScreenUtil.getInstance().dpToPx(3);

        // speedRange is the progress span 4.0 - 0.2; progress 2.1 is the midpoint, which
        // getAdjustProgress reports as 1x.
        speedRange = 3.8f;
        progress = 2.1f;
        // From here on the current-value text uses the same size as the labels.
        valueTextSize = textSize;

        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        popup = new SeekBarThumbView(this, context);
        // At construction trackCenter and thumbPosition are both 0, so getAdjustProgress takes its
        // equal branch and the bubble starts with the text of 1f.
        String popupText = String.valueOf(getAdjustProgress());
        if (popupText != null && !popup.text.equals(popupText)) {
            popup.text = popupText;
            popup.invalidate();
        }

        popupLayoutParams = new WindowManager.LayoutParams();
        popupLayoutParams.gravity = Gravity.START | Gravity.TOP;
        popupLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        popupLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        popupLayoutParams.format = PixelFormat.TRANSLUCENT;
        popupLayoutParams.flags =
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // TYPE_TOAST is used only when c_2.x returns empty for the property name and the SDK is
        // below N_MR1; otherwise the bubble is an ordinary application window.
        if (TextUtils.isEmpty(c_2.x("ro.miui.ui.version.name")) && Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            popupLayoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        } else {
            popupLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        }

        paint.setTextSize(hintTextSize);
        String minText = String.valueOf(c_2.o(0.2f, 1));
        paint.getTextBounds(minText, 0, minText.length(), textBounds);
        int minWidth = textBounds.width();
        int horizontalPadding = hintSize * 2;

        String maxText = String.valueOf(c_2.o(4.0f, 1));
        paint.getTextBounds(maxText, 0, maxText.length(), textBounds);
        // Addition binds before the shift, so this is half of the label width plus 6dp, not the
        // width plus half the padding.
        int rightBound = textBounds.width() + horizontalPadding >> 1;

        int minPopupWidth = ScreenUtil.getInstance().dpToPx(14);
        // The wider of the two halved label widths is used, raised to at least 14dp, then 3dp is
        // added.
        popupWidth = Math.max(minPopupWidth, Math.max(minWidth + horizontalPadding >> 1, rightBound)) + hintSize;
    }

    // 滑块在中点左侧时映射到0.2~1倍速，右侧时映射到1~4倍速
    private float getAdjustProgress() {
        // p is the fraction along the whole track. With progress 1.15, p = 0.25; on the left side
        // finalProgress = 0.5 and the factor is 0.8 * 0.5 + 0.2 = 0.6 before c_2.o. With progress
        // 3.05, p = 0.75; on the right side finalProgress = 0.5 and the factor is 3 * 0.5 + 1 =
        // 2.5.
        float p = (progress - 0.2f) / speedRange;
        float finalProgress;
        float minFactor;
        float maxFactor;
        // The side is chosen from pixel positions rather than from progress, so a stale
        // trackCenter can apply the wrong half's formula.
        if (trackCenter > thumbPosition) {
            minFactor = 0.2f;
            maxFactor = 1f;
            finalProgress = p * 2;
        } else if (trackCenter < thumbPosition) {
            minFactor = 1f;
            maxFactor = 4f;
            finalProgress = (p - 0.5f) * 2;
        } else {
            return 1f;
        }
        return c_2.o((maxFactor - minFactor) * finalProgress + minFactor, 1);
    }

    public float thumbX;

    public final int popupWidth;

    public float bubbleLeft;

    /**
     * Hides the bubble and detaches it synchronously if it is attached; it tolerates a bubble that
     * was never added.
     */
    public final void hidePopup() {
        if (popup == null) return;
        popup.setVisibility(GONE);
        if (popup.getParent() != null) {
            windowManager.removeViewImmediate(popup);
        }
    }

    /**
     * Computes window coordinates for the bubble: bubbleLeft centres it on the track start, and
     * thumbX shifts that by progress.
     */
    public final void updatePopupPosition() {
        getLocationInWindow(locationInWindow);
        //scroll position x compat
        if (getParent() instanceof View) {
            View parent = (View) getParent();
            if (parent.getMeasuredWidth() > 0) {
                // Taking the x offset modulo the parent's width folds it back into one parent
                // width when the parent lays this view out beyond its own visible width.
                locationInWindow[0] = locationInWindow[0] % parent.getMeasuredWidth();
            }
        }
        float originLeft = locationInWindow[0];
        bubbleLeft = originLeft + trackStart;
        bubbleLeft -= popup.getMeasuredWidth() / 2f;
        // The offset is linear in progress: with trackWidth 380px and progress 2.1 the bubble
        // moves 1.9 * 100 = 190px, half the track.
        thumbX = bubbleLeft + (progress - 0.2f) * trackWidth / speedRange;

        bubbleTop = locationInWindow[1];
        bubbleTop -= popup.getMeasuredHeight();

        // The bubble sits 28dp above the view top, plus 6dp more when c_2.x returns a non-empty
        // value for the property.
        bubbleTop -= ScreenUtil.getInstance().dpToPx(28);
        //miui 6dp
        if (!TextUtils.isEmpty(c_2.x("ro.miui.ui.version.name"))) {
            bubbleTop -= ScreenUtil.getInstance().dpToPx(6);
        }

        //Android 状态栏高度
        Context context = getContext();
        if (context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            // In a fullscreen activity the status-bar height is added back, moving the bubble down
            // by that amount.
            if (window != null && (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0) {
                Resources resources = Resources.getSystem();
                int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
                bubbleTop += resources.getDimensionPixelSize(resourceId);
            }
        }
    }

    /**
     * Observers receive 1 / factor, as posted by updateProgressFromThumb, and only when the
     * displayed factor changes.
     */
    public final void observeSpeed(LifecycleOwner owner, Observer<? super Float> observer) {
        speedLiveData.observe(owner, observer);
    }

    /**
     * Written only from updateProgressFromThumb on the touch path, via setValue, so it must be
     * updated on the main thread.
     */
    public final MutableLiveData<Float> speedLiveData = new MutableLiveData<>();

    public final void reportSpeed(float speed, boolean user) {
        // speedR turns the displayed factor into the same reciprocal form posted to speedLiveData,
        // so it can be compared directly with the player's reported speed.
        float adjustProgress = getAdjustProgress();
        float speedR = 1f / adjustProgress;
        String message = "seek speed:" + speedR + " inspect speed:" + speed + " tc:" + retryCount;
        Logger logger = app.solbevel.Logger.logger;
        AppUtils.logInfo("PlaySpeedSeekBar", message);
        if (speedR == speed) {
            // When the two match, pendingState becomes STATE_IDLE for a user-driven report or 1
            // otherwise; onDraw uses STATE_IDLE to draw the selected label in activeTextColor
            // instead of selectedColor.
            pendingState = user ? STATE_IDLE : 1;
            invalidate();
            if (user) {
                retryCount++;
                // retryCount is incremented before the test, so the toast is attempted on the
                // first four matching user reports only.
                if (retryCount < 5) {
                    GifMediaUtil.showToastThrottled(
                        "受限于设备能力，未达到" + adjustProgress + "倍速",
                        0L,
                        0,
                        14
                    );
                }
            }
        }
    }

    public void showPopup() {
        if (popup == null) return;
        // Acts only while the bubble has no parent; it places the bubble at thumbX and bubbleTop,
        // rounded to the nearest pixel, and fades it in from alpha 0.
        if (popup.getParent() == null) {
            popupLayoutParams.x = (int) (thumbX + 0.5f);
            popupLayoutParams.y = (int) (bubbleTop + 0.5f);
            popup.setAlpha(0f);
            popup.setVisibility(VISIBLE);
            popup.animate()
                .alpha(1f)
                .setDuration(animDuration)
                .setListener(new SeekBarAnimListener(this, 1))
                .start();
            String text = String.valueOf(getAdjustProgress());
            if (text == null) return;
            if (!popup.text.equals(text)) {
                popup.text = text;
                popup.invalidate();
            }
        }
    }

    /**
     * Does nothing until the bubble has a parent, so calls made before it is attached, such as
     * from setProgress, change neither its position nor its text.
     */
    public final void updatePopupText(float showProgress) {
        if (popup.getParent() != null) {
            // 确保气泡与拖动点对齐
            thumbX = bubbleLeft + (progress - 0.2f) * trackWidth / speedRange;
            popupLayoutParams.x = (int) (thumbX + 0.5f);
            windowManager.updateViewLayout(popup, popupLayoutParams);
            String text = String.valueOf(showProgress);
            if (text == null) return;
            if (!popup.text.equals(text)) {
                popup.text = text;
                popup.invalidate();
            }
        }
    }

    public final void updateProgressFromThumb() {
        // This is the inverse of the thumbX mapping: a thumb at trackStart + trackWidth / 2 gives
        // 0.5 * 3.8 + 0.2 = 2.1.
        progress = (thumbPosition - trackStart) * speedRange / trackWidth + 0.2f;
        float showText = getAdjustProgress();
        updatePopupText(showText);
        invalidate();
        // Listeners are notified only when the displayed factor changes, so moving within one
        // factor step posts nothing; a factor of 2.0 posts 0.5.
        if (lastProgress != showText) {
            lastProgress = showText;
            speedLiveData.setValue(1f / showText);
            // Any new value clears the match state set by reportSpeed, so labels go back to
            // selectedColor until the player confirms again.
            pendingState = -1;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Removing the bubble here keeps it from staying attached to the window manager after this
        // view leaves its window.
        hidePopup();
        super.onDetachedFromWindow();
    }

    public float bubbleTop;

    /**
     * Counts matching user-driven reports in reportSpeed; it is never reset in this class, which
     * caps the toast for the view's lifetime.
     */
    public int retryCount = 0;

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // leftBound and rightBound start at the padded edges and are moved inward past each label,
        // padding and dotRadius, matching trackStart and trackEnd from onMeasure.
        float leftBound = getPaddingLeft();
        float rightBound = getMeasuredWidth() - getPaddingRight();
        float centerY = getPaddingTop() + dotRadius;
        // sel uses the trackCenter left from the previous draw or from setProgress, since
        // trackCenter is only refreshed after the track line below.
        float sel = getAdjustProgress();

        boolean selected0x2 = sel == 0.2f;
        boolean selected4x = sel == 4f;

        paint.setTextSize(textSize);
        String measure = "0123456789";
        paint.getTextBounds(measure, 0, measure.length(), textBounds);
        float textY = centerY + textBounds.height() / 2f;

        // An end label is highlighted only when it is the selected factor and no drag is in
        // progress; activeTextColor marks a speed the player confirmed.
        paint.setColor(selected0x2 && !dragging ? pendingState == STATE_IDLE ? activeTextColor : selectedColor : textColor);
        String min = "0.2倍速";
        paint.getTextBounds(min, 0, min.length(), textBounds);
        float minWidth = textBounds.width();
        float minLeft = leftBound;
        canvas.drawText(min, minLeft + minWidth / 2f, textY, paint);
        leftBound = minLeft + (textBounds.width() + padding);

        paint.setColor(selected4x && !dragging ? pendingState == STATE_IDLE ? activeTextColor : selectedColor : textColor);
        String max = "4.0倍速";
        paint.getTextBounds(max, 0, max.length(), textBounds);
        float maxWidth = textBounds.width();
        canvas.drawText(max, rightBound - (maxWidth + 0.5f) / 2f, textY, paint);
        rightBound = rightBound - (textBounds.width() + padding);

        leftBound += dotRadius;
        rightBound -= dotRadius;
        if (!dragging) {
            // Outside a drag the thumb follows progress; during a drag the touch handler owns
            // thumbPosition and this step is skipped.
            float factor = trackWidth / speedRange;
            thumbPosition = MathUtils.mapValue(progress, 0.2f, factor, leftBound);
        }

        boolean notOriginalSpeed = sel != 1f;
        {
            paint.setTextSize(textSize);
            paint.getTextBounds(measure, 0, measure.length(), textBounds);
            float measureHeight = textBounds.height();
            float actualTextYAt10x = measureHeight + centerY + dotRadius + padding;
            float adapterWidth = ScreenUtil.getInstance().dpToPx(2);
            float numberRadiusAtCenter = dotRadius - adapterWidth;
            // The 1x mark sits one stepWidth, half the track, from the left end, with its caption
            // one text height, dotRadius and padding below the track.
            float centerX = leftBound + stepWidth;
            paint.setColor(trackColor);
            canvas.drawCircle(centerX, centerY, numberRadiusAtCenter / 2f, paint);
            paint.setColor(!notOriginalSpeed && !dragging ? pendingState == STATE_IDLE ? activeTextColor : selectedColor : textColor);
            canvas.drawText("原速度", centerX, actualTextYAt10x, paint);
        }

        // The numeric value under the thumb is drawn only at rest, and not at 1x or at either end,
        // where a label already names the speed.
        if (!dragging && showCurrentValue && notOriginalSpeed && !selected0x2 && !selected4x) {
            paint.setColor(pendingState == STATE_IDLE ? activeTextColor : selectedColor);
            paint.setTextSize(valueTextSize);
            paint.getTextBounds(measure, 0, measure.length(), textBounds);
            float adapterHeight = textBounds.height();
            canvas.drawText(String.valueOf(sel), thumbPosition,
                adapterHeight + centerY + dotRadius + padding, paint);
        }

        paint.setColor(trackColor);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawLine(leftBound, centerY, rightBound, centerY, paint);

        // Average of the track ends; getAdjustProgress and the release snapping compare
        // thumbPosition with it.
        trackCenter = leftBound / 2f + rightBound / 2f;

        paint.setColor(thumbColor);
        // The thumb grows to dotRadius while dragged and uses thumbRadius at rest.
        canvas.drawCircle(thumbPosition, centerY, dragging ? dotRadius : thumbRadius, paint);
        paint.setColor(glowColor);
        paint.setMaskFilter(blurFilter);
        canvas.drawCircle(thumbPosition, centerY, dotRadius, paint);
        // The Paint is shared by every draw call, so the blur must be cleared or the labels and
        // track would be blurred on the next frame.
        paint.setMaskFilter(null);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Recomputes the bubble anchor whenever layout runs, since the view's window position may
        // have changed.
        updatePopupPosition();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is the value-text height of "j" plus twice dotRadius plus padding; width defaults
        // to 180dp unless the parent's spec says otherwise.
        int adaptHeight = dotRadius;
        paint.setTextSize(valueTextSize);
        paint.getTextBounds("j", 0, 1, textBounds);
        int textHeight = textBounds.height();
        int textY = textHeight + adaptHeight * 2;
        setMeasuredDimension(resolveSize(ScreenUtil.getInstance().dpToPx(180), widthMeasureSpec), textY + padding);
        // Track ends are inset by dotRadius so a thumb of that radius stays inside the track at
        // both extremes.
        trackStart = getPaddingLeft() + dotRadius;
        trackEnd = getMeasuredWidth() - getPaddingRight() - dotRadius;
        paint.setTextSize(textSize);
        String min = "0.2倍速";
        paint.getTextBounds(min, 0, min.length(), textBounds);
        trackStart += textBounds.width() + padding;
        String max = "4.0倍速";
        paint.getTextBounds(max, 0, max.length(), textBounds);
        trackEnd -= textBounds.width() + padding;
        trackWidth = trackEnd - trackStart;
        // stepWidth is half the track, the distance from the left end to the 1x point, used by
        // onDraw and the release snapping.
        stepWidth = trackWidth / 2f;
        // The bubble is measured with this view's specs so updatePopupPosition can use its
        // measured width and height.
        popup.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Posted so the bubble anchor is recomputed after the size change has been applied to
        // layout.
        post(() -> updatePopupPosition());
    }

    @Override
    public final boolean performClick() {
        return super.performClick();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                performClick();
                // The parent is kept from intercepting until release, so a scrolling container
                // cannot steal a drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (onMoveStopListener != null) {
                    onMoveStopListener.value = lastProgress;
                }
                float barWidth = trackWidth / speedRange;
                float thumbStart = this.trackStart;
                // thumbStart is the thumb's x derived from progress, the same linear mapping used
                // for the bubble.
                thumbStart += (progress - 0.2f) * barWidth;
                float touchX = event.getX();
                float touchY = event.getY();
                float trackCenterY = getMeasuredHeight() / 2f;
                float distanceX = (touchX - thumbStart);
                float distanceY = touchY - trackCenterY;
                float distance = distanceX * distanceX + distanceY * distanceY;
                // Keeping the offset between thumb and finger stops the thumb from jumping to the
                // finger on the first move.
                touchOffset = thumbPosition - event.getX();
                float distanceThumb = this.trackStart + ScreenUtil.getInstance().dpToPx(8);
                // The grab test compares a squared distance with the square of trackStart + 8dp,
                // so the hit radius grows with the left label's width.
                dragging = distance <= distanceThumb * (this.trackStart + ScreenUtil.getInstance().dpToPx(8));
                if (dragging) {
                    showPopup();
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    thumbPosition = event.getX() + touchOffset;
                    // Clamped to the track so progress stays within 0.2 to 4.0.
                    if (thumbPosition < trackStart) {
                        thumbPosition = trackStart;
                    }
                    if (thumbPosition > trackEnd) {
                        thumbPosition = trackEnd;
                    }
                    updateProgressFromThumb();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                float offset = trackCenter - thumbPosition;
                ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(popup, ALPHA, 0f);
                long duration = animDuration;
                // Snapping happens only when the thumb is left of centre by at most 1.2 *
                // dotRadius; anywhere else the bubble fades if a drag was running and the last
                // factor is reported as it stands.
                if (offset <= 0 || offset > dotRadius * 1.2) {
                    if (dragging) {
                        popup.animate()
                            .alpha(0f)
                            .setDuration(duration)
                            .setListener(new SeekBarAnimListener(this, 0))
                            .start();
                    }
                    if (onMoveStopListener != null) {
                        onMoveStopListener.setValue(lastProgress);
                    }
                    break;
                }
                float twoGroupTrackStart = 0f;
                int twoGroup = 0;
                //细分2段
                for (; twoGroup <= 1; twoGroup++) {
                    twoGroupTrackStart = twoGroup * stepWidth + trackStart;
                    if (twoGroupTrackStart <= thumbPosition && thumbPosition - twoGroupTrackStart <= stepWidth) {
                        break;
                    }
                }
                boolean exact = c_2.o(thumbPosition, 1) == twoGroupTrackStart;
                ValueAnimator animator = null;
                AnimatorSet set = new AnimatorSet();
                if (!exact) {
                    // Snaps to whichever end of the half is nearer: with stepWidth 200px and
                    // dotRadius 10px the window is 12px, so a thumb at trackStart + 190 is 95px
                    // past the midpoint and animates to trackStart + 200, the 1x point.
                    if (thumbPosition - twoGroupTrackStart <= stepWidth / 2) {
                        //吸附到当前组的左侧
                        animator = ValueAnimator.ofFloat(thumbPosition, twoGroupTrackStart);
                    } else {
                        //吸附到下一组的左侧
                        animator = ValueAnimator.ofFloat(thumbPosition, (twoGroup + 1) * stepWidth + trackStart);
                    }
                    animator.setInterpolator(new LinearInterpolator());
                    animator.addUpdateListener(new AnimationUpdateListener(this, 1));
                }
                // With no movement needed, only the fade runs and the listener gets the value at
                // once; otherwise the snap and the fade run together for animDuration.
                if (exact) {
                    set
                        .setDuration(duration)
                        .play(alphaAnim);
                    if (onMoveStopListener != null) {
                        onMoveStopListener.setValue(lastProgress);
                    }
                } else {
                    set
                        .setDuration(duration)
                        .playTogether(animator, alphaAnim);
                }
                set.addListener(new SeekBarFinishListener(this, exact));
                set.start();
                break;
            default:
                break;
        }

        // The event counts as consumed for the whole gesture only when the down event grabbed the
        // thumb.
        return dragging || super.onTouchEvent(event);
    }

    /**
     * 设置拖动停止时监听器
     *
     * @param listener 拖动停止时监听器
     */
    public void setOnMoveStopListener(ValueChangeHandler listener) {
        this.onMoveStopListener = listener;
    }

    /**
     * Receives lastProgress, the displayed factor rather than its reciprocal, when a drag ends;
     * the down event also stores that value in its value field.
     */
    public ValueChangeHandler onMoveStopListener;

    /** Stability marker the Kotlin compiler adds to classes; always 0, read by SnippetViewHolder. */
    public static final int $stable = 0;

    /**
     * 设置进度
     *
     * @param progress 倍速，0.2-4.0
     */
    public void setProgress(float progress) {
        // Exact endpoints and 1x are set directly. Any other speed is rounded to one decimal and
        // found by searching for the progress whose displayed factor equals it.
        if (progress == 0.2f) {
            this.progress = 0.2f;
        } else if (progress == 4f) {
            this.progress = 4f;
        } else if (progress == 1f) {
            // 1x maps to the midpoint, 3.8 / 2 + 0.2 = 2.1.
            this.progress = speedRange / 2f + 0.2f;
        } else {
            progress = c_2.o(progress, 1);
            // Targets above 1x are searched from progress 1.0 upward, and the rest from 0.2; both
            // starts lie left of the 2.1 midpoint.
            float base = progress > 1f ? 1f : 0.2f;
            float leftBound = (float) getPaddingLeft();
            paint.setTextSize((float) textSize);
            String sample = "0.2倍速";
            paint.getTextBounds(sample, 0, sample.length(), textBounds);
            // Rebuilds the track's left edge the way onDraw does, so the search can run before the
            // first draw; scale falls back to 1 while trackWidth is still 0.
            float maxBoundary = leftBound + (textBounds.width() + padding) + dotRadius;
            float scale = trackWidth > 0 ? trackWidth / speedRange : 1f;
            // trackCenter and each trial thumbPosition are set so that getAdjustProgress chooses
            // the correct half for every trial progress.
            trackCenter = MathUtils.mapValue(speedRange / 2f + 0.2f, 0.2f, scale, maxBoundary);
            int j = 1;
            // 先向前步进，越过目标后再逐步回退
            for (int i = 1; i < 100; i++) {
                // Forward steps are 0.08 in progress. For a target of 1.5 the right-half formula
                // needs progress near 2.417; the steps pass it at 2.44 (i = 18).
                this.progress = i * 0.08f + base;
                thumbPosition = MathUtils.mapValue(this.progress, 0.2f, scale, maxBoundary);
                float currentFactor = getAdjustProgress();
                if (currentFactor == progress) {
                    String message = "step forward set progress:" + progress + " times:" + i;
                    Logger logger = app.solbevel.Logger.logger;
                    AppUtils.logInfo("PlaySpeedSeekBar", message);
                    break;
                }
                if (currentFactor > progress) {
                    for (; j < 100; j++) {
                        // Each backward step subtracts j * 0.005 with j growing, so the moves are
                        // 0.005, 0.010, 0.015 and the total after j steps is 0.005 * j * (j + 1) /
                        // 2.
                        this.progress -= j * 0.005f;
                        thumbPosition = MathUtils.mapValue(this.progress, 0.2f, scale, maxBoundary);
                        if (getAdjustProgress() == progress) {
                            String message = "step backward set progress:" + progress + " times:" + j;
                            Logger logger = app.solbevel.Logger.logger;
                            AppUtils.logInfo("PlaySpeedSeekBar", message);
                            break;
                        }
                    }
                    // After overshooting, only one backward pass is made; whether or not it
                    // matched, the forward search ends here.
                    break;
                }
            }
            // If no step matches, progress can end far outside the range; 99 forward steps from
            // 1.0 reach 8.92, which this check replaces with 4.
            if (this.progress < 0.2f || this.progress > 4f) {
                String message = "fallback to max due to invalid progress:" + this.progress;
                Logger logger = app.solbevel.Logger.logger;
                AppUtils.logInfo("PlaySpeedSeekBar", message);
                this.progress = 4f;
            }
        }
        // The bubble is updated only if it is attached, and the redraw recomputes thumbPosition
        // from the new progress.
        updatePopupText(getAdjustProgress());
        invalidate();
    }
}
