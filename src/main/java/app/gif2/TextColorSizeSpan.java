/*
 * Draws its text range in its own color and size, regardless of the surrounding paint.
 */
package app.gif2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public final class TextColorSizeSpan extends ReplacementSpan {
    public final int textColor;
    public final float textSize;

    public TextColorSizeSpan(int textColor, float textSize) {
        this.textColor = textColor;
        this.textSize = textSize;
    }

    @Override // android.text.style.ReplacementSpan
    public final int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        // Measuring at the span's size and then restoring the shared Paint keeps later text
        // unaffected; fontMetricsInt is never changed, so line height follows the surrounding
        // text.
        float textSize = paint.getTextSize();
        paint.setTextSize(this.textSize);
        float measureText = paint.measureText(charSequence, start, end);
        paint.setTextSize(textSize);
        return Math.round(measureText);
    }

    @Override // android.text.style.ReplacementSpan
    public final void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int baseline, int bottom, Paint paint) {
        int color = paint.getColor();
        paint.setColor(this.textColor);
        float textSize = paint.getTextSize();
        paint.setTextSize(this.textSize);
        // Color and size are swapped in only for this draw call and restored right after it.
        canvas.drawText(charSequence, start, end, x, baseline, paint);
        paint.setColor(color);
        paint.setTextSize(textSize);
    }
}
