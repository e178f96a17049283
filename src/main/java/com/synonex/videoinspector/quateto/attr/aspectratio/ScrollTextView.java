/*
 * setText renders the label once into a bitmap sized to the text. onMeasure then fits the view to
 * that width within the parent's limits, and onDraw draws the bitmap shifted by scrollOffset.
 * scheduleScroll and checkFullyVisible run the scroll through ScrollTextTask runnables posted on
 * one main-looper Handler. setText clears that handler and resets every scroll field, so a scroll
 * chain started for earlier text cannot carry on with the new one.
 */
package com.synonex.videoinspector.quateto.attr.aspectratio;

import app.common.StringFormat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;
import androidx.media3.common.util.c_2;

import app.logging.LogWriter;

import app.media.Logger;

import font.FontLoader;

import activityresult.AppContext;

import app.util2.AppUtils;
import app.util2.ProgressLogger;

import app.aspect2.ScrollTextTask;

import app.dispatch.DispatchTask;

import adloader.LayoutChangeListener;

/**
 * Draws its text into a bitmap and scrolls it back and forth when the text is wider than the view.
 */
public final class ScrollTextView extends View {

    public final Paint paint;

    public Bitmap textBitmap;
    public int textWidth;

    public int textHeight;
    /**
     * Horizontal draw offset for the bitmap, starting at 0. Moving it toward -scrollLimit reveals
     * the overflowing end of the text.
     */
    public float scrollOffset;

    public float scrollDirection;
    /**
     * Number of pixels by which the text is wider than the view, computed as textWidth minus the
     * measured width.
     */
    public float scrollLimit;
    /**
     * The offset the current scroll is heading for; scheduleScroll picks a new target only once
     * scrollOffset equals it.
     */
    public float scrollStep;

    /**
     * Counts scheduleScroll calls since the last reset.
     */
    public int scrollCycles;
    public String text;
    public final Handler handler;


    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        Paint paint = c_2.m(true);
        paint.setTypeface(FontLoader.load());
        paint.setColor(context.getColor(2131099813));
        float textSizeDp = 11;
        // The text size is 11sp, so it follows the user's font scale through scaledDensity.
        float textSizePx = textSizeDp * AppContext.instance.context.getResources().getDisplayMetrics().scaledDensity;
        paint.setTextSize(textSizePx);

        this.paint = paint;

        // With empty text, onMeasure keeps the size from super.onMeasure and never uses the text
        // dimensions.
        text = "";
        handler = new Handler(Looper.getMainLooper());


        scrollDirection = -1f;
    }

    public final void onScrollIdle() {
        // Runnables sent with postDelayed travel as messages with what 0, so this check also finds
        // a pending ScrollTextTask, and no second chain is started.
        boolean hasMessages = handler.hasMessages(0);
        String tag = StringFormat.joinIntString("ScrollTextView_", hashCode(), "_", text);
        String msg = c_2.r("scroll idle has messages:", hasMessages);
        LogWriter logWriter = Logger.logger;
        AppUtils.logInfo(tag, msg);

        if (hasMessages) {
            return;
        }

        scrollCycles = 0;
        scheduleScroll();
    }


    public final void checkFullyVisible() {
        View parent = null;
        ViewParent parentParent = getParent();

        if (parentParent instanceof View)
            parent = (View)parentParent;
        if (parent == null) {
            return;
        }

        View grandParent = null;
        parentParent = parent.getParent();
        if (parentParent instanceof View)
            grandParent = (View)parentParent;
        if (grandParent == null) {
            return;
        }

        // This is the space to the right of the parent inside the grandparent. For example, a
        // grandparent 300 wide with the parent at left 250 and width 80 leaves -30, which counts
        // as not fully visible.
        int remain = grandParent.getWidth() - parent.getLeft() - parent.getWidth();
        if (remain >= 0) {
            handler.postDelayed(new ScrollTextTask(this, 1), 10L);
            return;
        }

        String tag = StringFormat.joinIntString("ScrollTextView_", hashCode(), "_", text);
        String msg = StringFormat.joinTwoInts("view no fully visible width:", getWidth(), " remain:", remain);
        LogWriter logWriter = Logger.logger;
        AppUtils.logInfo(tag, msg);

        // A task is posted only if the text was already scrolled away from 0.
        if (scrollOffset != 0) {
            handler.postDelayed(new ScrollTextTask(this, 2), 100L);
        }

        scrollOffset = 0;
        scrollLimit = textWidth - getMeasuredWidth();
        scrollStep = 0;
        scrollDirection = -1f;
        scrollCycles = 0;
    }

    public final void scheduleScroll() {
        Bitmap bitmap = textBitmap;
        if (bitmap == null) {
            return;
        }

        int viewWidth = getWidth();
        int bitmapWidth = bitmap.getWidth();
        // When the text fits in the view, nothing needs to scroll and no task is posted.
        if (viewWidth >= bitmapWidth) {
            return;
        }

        String tag = StringFormat.joinIntString("ScrollTextView_", hashCode(), "_", text);
        String msg = StringFormat.startBuilder("width:", viewWidth, " bitmapWidth:", bitmapWidth, " textWidth:")
                .append(textWidth)
                .toString();
        LogWriter logWriter = Logger.logger;
        AppUtils.logInfo(tag, msg);

        scrollCycles++;

        // Once the offset reaches its target, the direction flips. With textWidth 200 and a view
        // 120 wide, the limit is 80: the first target is -80, moving left. When the offset reaches
        // -80, -80 + 80 == 0, so the target goes back to 0 and the direction becomes 1.
        if (scrollOffset == scrollStep) {
            if (scrollOffset + scrollLimit == 0) {
                scrollStep = 0f;
                scrollDirection = 1f;
                String msg2 = "ScrollTextView_" + hashCode() + "_" + text;
                AppUtils.logInfo(msg2, "set step 1");
            }
            else {
                scrollStep = -scrollLimit;
                scrollDirection = -1f;
            }

        }

        // Each scroll leg starts after a 1.5s pause.
        handler.postDelayed(new ScrollTextTask(this, 0), 1500L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap bitmap = textBitmap;
        if (bitmap == null) {
            return;
        }

        // A negative offset shifts the bitmap left, so its right-hand part comes into view.
        canvas.drawBitmap(bitmap, scrollOffset, 0, null);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (text.length() == 0) {
            return;
        }

        // resolveSize keeps textWidth unless the spec limits it. Text 200 wide under AT_MOST 120
        // gets a width of 120, which makes scrollLimit 80; the height is always the text height,
        // whatever the spec says.
        int measuredWidthX = View.resolveSize(textWidth, widthMeasureSpec);

        String tag = StringFormat.joinIntString("ScrollTextView_", hashCode(), "_", text);
        String msg = StringFormat.joinInt("measuredWidth:", measuredWidthX);
        LogWriter logWriter = Logger.logger;
        AppUtils.logInfo(tag, msg);

        setMeasuredDimension(measuredWidthX, textHeight);

        scrollLimit = textWidth - measuredWidthX;
    }

    public final void setText(String text) {
        String tag = StringFormat.joinIntString("ScrollTextView_", hashCode(), "_", text);
        String msg = "set text:".concat(text);
        LogWriter logWriter = Logger.logger;
        AppUtils.logInfo(tag, msg);

        Handler handler = this.handler;
        // This drops every pending scroll or layout task left from the previous text.
        handler.removeCallbacksAndMessages(null);
        scrollOffset = 0;
        scrollLimit = textWidth - getMeasuredWidth();
        scrollStep = 0;
        scrollDirection = -1f;
        scrollCycles = 0;

        this.text = text;

        String str = text;
        Paint paint = this.paint;
        int width0 = (int) paint.measureText(str, 0, str.length());
        int height0 = (int) (paint.descent() - paint.ascent() );
        this.textWidth = width0;
        this.textHeight = height0;
        String tag2 = StringFormat.joinIntString("ScrollTextView_", hashCode(), "_", this.text);
        ProgressLogger.log("measure dimension:", width0, "x", height0, tag2);

        Bitmap bitmap = Bitmap.createBitmap(width0, height0, Bitmap.Config.ARGB_8888);
        Canvas canvas2 = new Canvas(bitmap);

        RectF rectF2 = new RectF();
        rectF2.right = paint.measureText(this.text, 0, this.text.length());
        rectF2.bottom = paint.descent() - paint.ascent() ;
        // The bitmap was sized from these same measurements, so these centring offsets are only
        // the fraction lost when the sizes were cast to int.
        rectF2.left = (bitmap.getWidth() - rectF2.right) / 2.0F;
        rectF2.top = (bitmap.getHeight() - rectF2.bottom) / 2.0F;

        // ascent is negative, so top minus ascent puts the baseline just low enough for the tops
        // of the glyphs to start at top.
        canvas2.drawText(this.text, rectF2.left, rectF2.top - paint.ascent(), paint);

        canvas2.setBitmap(null);

        textBitmap = bitmap;

        // If the view has been measured before, a new layout pass lets onMeasure pick up the new
        // textWidth and recompute scrollLimit.
        if (this.getMeasuredHeight() > 0) {
            AppUtils.logInfo("ScrollTextView_" + this.hashCode() + "_" + this.text, "request layout");
            this.requestLayout();
            this.invalidate();
            return;
        }

        // If no layout has happened yet, or one is pending, scrolling waits for the layout-change
        // listener; otherwise it starts 80ms from now.
        if (!ViewCompat.isLaidOut(this) || this.isLayoutRequested()) {
            this.addOnLayoutChangeListener(new LayoutChangeListener(8, this));
            return;
        }

        AppUtils.logInfo("ScrollTextView_" + this.hashCode() + "_" + this.text, "on layout");
        handler.postDelayed(new DispatchTask(7, this), 80L);
    }

}
