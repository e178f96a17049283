/*
 * Draws a round selection marker 35 dp across. When checked with a real order, it fills a circle
 * in selectedColor and centres the order number in bold text. Otherwise it draws a fill in
 * uncheckedColor with an outline inside it. setOrder stores the number and asks for a redraw,
 * onMeasure forces the same exact size on both axes, and every size scales with a density value
 * that is computed lazily.
 */
package com.synonex.videoinspector.photopick.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.media3.common.util.c_2;

import app.upgrade.TaggedAction;
import kotlin.Lazy;

public final class CheckView extends View {
    public boolean checked;
    public final Lazy density;
    public final int selectedColor;
    public final int uncheckedColor;
    public int order;
    public final Paint strokePaint;
    public final Paint fillPaint;
    public final TextPaint textPaint;

    public CheckView(
            Context context,
            AttributeSet attributeSet) {
        super(context, attributeSet);
        final TaggedAction taggedAction = new TaggedAction(28, this);

        this.density = kotlin.LazyKt.lazy(taggedAction);
        int unselectedColor = Color.parseColor("#FFFFFF");
        this.selectedColor = Color.parseColor("#FFDD00");
        this.uncheckedColor = Color.parseColor("#11000000");
        // Integer.MIN_VALUE means no order; onDraw then uses the unchecked look even if checked is
        // true.
        this.order = Integer.MIN_VALUE;
        Paint paint = c_2.m(true);
        paint.setStyle(Paint.Style.STROKE);
        // Reading the density here forces the lazy value during construction; the outline is 1
        // density unit wide.
        paint.setStrokeWidth(getDensity() * 1.0f);
        paint.setColor(unselectedColor);
        this.strokePaint = paint;
        Paint paint2 = c_2.m(true);
        paint2.setStyle(Paint.Style.FILL);
        paint2.setColor(this.selectedColor);
        this.fillPaint = paint2;
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.parseColor("#1D1D1D"));
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
        // The text size is 12 sp, converted to pixels with the current display metrics.
        textPaint.setTextSize(TypedValue.applyDimension(2, 12.0f, getResources().getDisplayMetrics()));
        this.textPaint = textPaint;
    }

    private final float getDensity() {
        return ((Number) this.density.getValue()).floatValue();
    }

    /**
     * Any real order sets checked to true; passing MIN_VALUE clears only the order and leaves
     * checked as it was, which still selects the unchecked look in onDraw.
     */
    public final void setOrder(int i) {
        this.order = i;
        if (i != Integer.MIN_VALUE) {
            this.checked = true;
        }
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        boolean z = this.checked;
        Paint paint2 = this.fillPaint;
        if (z && this.order != Integer.MIN_VALUE) {
            paint2.setColor(this.selectedColor);
            // The centre is half of 35 dp on both axes and the radius is 12 dp; at density 2.0
            // that gives centre (35, 35) and radius 24.
            canvas.drawCircle(
                    getDensity() * 35 / 2.0f,
                    (35 * getDensity()) / 2.0f,
                    getDensity() * 12.0f,
                    paint2);
            String valueOf = String.valueOf(this.order);
            TextPaint textPaint = this.textPaint;
            // x centres the measured text width; y subtracts descent and ascent (ascent is
            // negative), which puts the glyph box at mid-height.
            canvas.drawText(valueOf, (getWidth() - textPaint.measureText(valueOf)) / 2.0f, (getHeight() - textPaint.descent() - textPaint.ascent()) / 2.0f, textPaint);
            return;
        }
        // The fill colour is reset on each pass because the checked branch uses the same Paint
        // with selectedColor.
        paint2.setColor(this.uncheckedColor);
        canvas.drawCircle(
                getDensity() * 35 / 2.0f,
                (getDensity() * 35) / 2.0f,
                getDensity() * 12.0f,
                paint2);
        // The outline is drawn at 11 dp, inside the 12 dp fill, so it does not reach the circle's
        // edge.
        canvas.drawCircle(
                getDensity() * 35 / 2.0f,
                (35 * getDensity()) / 2.0f,
                getDensity() * 11.0f,
                this.strokePaint);
    }

    @Override
    public final void onMeasure(int i, int i2) {
        // Both specs become EXACTLY 35 dp, for example 105 pixels at density 3.0, whatever the
        // parent passes in.
        int i3 = (int) (35 * getDensity());
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(i3, 1073741824);
        super.onMeasure(makeMeasureSpec, makeMeasureSpec);
    }
}
