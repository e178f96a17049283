/*
 * Round color swatch. onMeasure forces the view square from its width. onDraw paints up to three
 * concentric circles: a full-radius circle in borderColor, a tiled checkerboard disc when the
 * color is translucent, and the color itself inset by borderWidth so the border shows as a ring.
 * The setters store the value and invalidate to trigger a redraw.
 */
package com.synonex.videoinspector.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.media3.common.util.c_2;

import activityresult.AppContext;

public final class ColorPanelView extends View {
    public final Paint borderPaint;
    public final float borderWidth;
    public final Paint checkerPaint;
    public int color;
    public final Paint fillPaint;
    public int borderColor = -9539986;

    public ColorPanelView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(new TypedValue().data, new int[]{16842808});
        this.borderColor = obtainStyledAttributes.getColor(0, this.borderColor);
        obtainStyledAttributes.recycle();
        this.color = -16777216;
        // 0.73 dp in pixels; on a density-3 screen that is about 2.19 px.
        this.borderWidth = (float) 0.73d * AppContext.instance.context.getResources().getDisplayMetrics().density;
        Paint fillPaint = c_2.m(true);
        this.fillPaint = fillPaint;
        Paint borderPaint = c_2.m(true);
        this.borderPaint = borderPaint;
        Drawable drawable = AppCompatResources.getDrawable(context, 2131230859);
        // The drawable must be a BitmapDrawable, or this cast throws.
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        Paint paint = c_2.m(true);
        // REPEAT on both axes tiles the bitmap across any circle drawn with this paint.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        this.checkerPaint = paint;
    }

    public final int getBorderColor() {
        return this.borderColor;
    }

    public final int getColor() {
        return this.color;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Paint fillPaint = this.fillPaint;
        if (fillPaint != null) {
            Paint paint = this.borderPaint;
            if (paint != null) {
                // fillPaint carries the border color and borderPaint carries the swatch color,
                // matching the draw order below.
                fillPaint.setColor(this.borderColor);
                paint.setColor(this.color);
                // Half the width serves as both center and outer radius; for a 48 px view the
                // center is (24, 24) and the color disc radius is 24 minus borderWidth.
                float measuredWidth = ((float) getMeasuredWidth()) / 2.0f;
                float measuredHeight = ((float) getMeasuredHeight()) / 2.0f;
                if (this.borderWidth > 0.0f) {
                    canvas.drawCircle(measuredWidth, measuredHeight, measuredWidth, fillPaint);
                }
                // Only colors with alpha below 255 get the checkerboard under them, so the
                // transparency stays visible.
                if (Color.alpha(this.color) < 255) {
                    float fX = measuredWidth - this.borderWidth;
                    Paint paint2 = this.checkerPaint;
                    if (paint2 == null) {
                        return;
                    }
                    canvas.drawCircle(measuredWidth, measuredHeight, fX, paint2);
                }
                canvas.drawCircle(measuredWidth, measuredHeight, measuredWidth - this.borderWidth, paint);
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed for both dimensions and the height is then set to the measured
        // width, so the swatch is always square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

    public final void setBorderColor(int borderColor2) {
        this.borderColor = borderColor2;
        invalidate();
    }

    public final void setColor(int color2) {
        this.color = color2;
        invalidate();
    }
}
