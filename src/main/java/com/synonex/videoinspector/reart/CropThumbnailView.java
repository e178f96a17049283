/*
 * Draws a crop area of a chosen aspect ratio centered in the view, with an optional selection
 * rectangle inside it. fitToAspectRatio sizes a rectangle of that ratio to fit the view, starting
 * from full width and trimming one pixel at a time. It retries after a delay while the view has no
 * size, then stores the result in cropRect and requests a redraw. onDraw fills cropRect and paints
 * the selection on top only when the selection lies wholly inside it.
 */
package com.synonex.videoinspector.reart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.media3.common.util.c_2;

import app.logging.LogWriter;

import app.media.Logger;

import app.util2.AppUtils;

import gifart.FitRetryRunnable;

public final class CropThumbnailView extends View {
    public static final int NONE;
    public final RectF cropRect;
    public final Paint borderPaint;
    public final Paint fillPaint;
    public final Paint highlightPaint;
    public final RectF selectionRect;

    static {
        NONE = 0;
    }

    public CropThumbnailView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.cropRect = new RectF();
        this.selectionRect = new RectF();

        Paint basePaint = c_2.m(true);
        Paint.Style fill = Paint.Style.FILL;
        basePaint.setStyle(fill);
        basePaint.setColor(context.getColor(2131099969));
        this.fillPaint = basePaint;

        Paint strokePaint = c_2.m(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokePaint.getStrokeWidth());
        strokePaint.setColor(context.getColor(2131099735));
        this.borderPaint = strokePaint;

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(fill);
        paint.setStrokeWidth(paint.getStrokeWidth());
        paint.setColor(context.getColor(2131099729));
        this.highlightPaint = paint;
    }

    public final void fitToAspectRatio(int widthRatio, int heightRatio) {
        float width = getWidth();
        float height = getHeight();
        // Either side under one pixel means the view has no usable size yet. The retry runnable
        // gets the same ratio arguments and is posted 200 ms later.
        if (width < 1.0f || height < 1.0f) {
            // Not laid out yet; try again shortly.
            postDelayed(new FitRetryRunnable(this, widthRatio, heightRatio), 200L);
            return;
        }
        float step = 1;
        float ratio = (float) widthRatio / heightRatio;
        // The cast applies to widthRatio, so the division is done in floats. For 16:9 in a
        // 1080x600 view, height starts at 607.5, which exceeds 600. The loop then trims width to
        // 1066, giving a height of 599.625. A heightRatio of zero gives an infinite ratio and a
        // zero height, which the fallback below replaces.
        float areaHeight = width / ratio;
        float areaWidth = width;
        // Shrink the width until the area fits into the view height.
        while (areaHeight > height) {
            areaWidth -= step;
            areaHeight = areaWidth / ratio;
        }
        LogWriter logger = Logger.logger;
        AppUtils.logInfo("CropThumbnail", "base area:" + areaWidth + "x" + areaHeight);
        // A side under one pixel is replaced by a 10x10 area, so cropRect is not left empty for
        // onDraw to skip.
        if (areaWidth < step || areaHeight < step) {
            areaHeight = 10.0f;
            areaWidth = 10.0f;
        }
        // Centers the area. In the 1080x600 example the area is 1066x599.625, so left = 7 and top
        // = 0.1875.
        float left = (width - areaWidth) * 0.5f;
        float top = (height - areaHeight) * 0.5f;
        this.cropRect.set(left, top, areaWidth + left, areaHeight + top);
        AppUtils.logInfo("CropThumbnail", "base rect:" + this.cropRect);
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Nothing is drawn until fitToAspectRatio has set a non-empty cropRect.
        if (this.cropRect.isEmpty()) {
            return;
        }
        canvas.drawRoundRect(this.cropRect, 2.0f, 2.0f, this.fillPaint);
        // The highlight fill is painted before the border so the stroke stays visible on top of
        // it.
        if (this.cropRect.contains(this.selectionRect)) {
            canvas.drawRoundRect(this.selectionRect, 2.0f, 2.0f, this.highlightPaint);
            canvas.drawRoundRect(this.selectionRect, 2.0f, 2.0f, this.borderPaint);
        }
    }
}
