/*
 * Draws a filled, anti-aliased circle centred in drawBounds, with a radius of half the shorter
 * side. Its colour is the base value with the alpha channel scaled by the opacity.
 */
package app.indicator;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;

public abstract class BaseCircleDrawable extends BaseDrawable {
    public final Paint paint;
    public int alpha;
    public int color;

    public BaseCircleDrawable() {
        // Base value -1 is 0xFFFFFFFF, opaque white; setBaseAlpha computes color before the paint
        // takes it.
        setBaseAlpha(-1);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        this.paint = paint;
    }

    @Override
    public final int getBaseAlpha() {
        return alpha;
    }

    @Override
    public final void setAlpha(int i) {
        setOpacity(i);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        applyColorFilter(colorFilter);
    }

    @Override
    public final void drawSelf(Canvas canvas) {
        Paint paint = this.paint;
        paint.setColor(color);
        if (drawBounds != null) {
            // Integer halving rounds down, so bounds of 101x80 give radius 40.
            int min = Math.min(drawBounds.width(), drawBounds.height()) / 2;
            canvas.drawCircle(drawBounds.centerX(), drawBounds.centerY(), min, paint);
        }
    }

    @Override
    public final void setBaseAlpha(int value) {
        this.alpha = value;
        updateColor();
    }

    public final void setOpacity(int opacity) {
        this.opacity = opacity;
        updateColor();
    }

    public final void applyColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    // Scales the alpha channel of the base value by the current opacity.
    public final void updateColor() {
        // Adding i >> 7 maps opacity 255 to 256, so full opacity keeps the alpha: 255 * 256 >> 8 =
        // 255, while opacity 128 gives 128.
        int i = this.opacity;
        int i2 = this.alpha;
        this.color = ((i2 >>> 24) * (i + (i >> 7)) >> 8 << 24) | (i2 << 8 >>> 8);
    }
}
