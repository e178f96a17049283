/*
 * Draws the seek bar's value popup as a teardrop: a circle of radius popupWidth at the top,
 * tapering to a point near the bottom, with the current text centred in the circle. onMeasure
 * fixes a square of three popupWidths and places the circle's bounds in arcRect; onDraw relies on
 * both. Colours and text size come from the seek bar on every draw.
 */
package app.artwork;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import app.media.ScreenUtil;

import com.synonex.videoinspector.artwork.PlaySpeedSeekBar;

public final class SeekBarThumbView extends View {
    public final RectF arcRect = new RectF();
    public final Path path = new Path();
    public final PlaySpeedSeekBar seekBar;
    public final Rect textBounds = new Rect();
    public final Paint textPaint = new Paint();
    public String text = "";

    public SeekBarThumbView(PlaySpeedSeekBar seekBar, Context context) {
        super(context, null, 0);
        this.seekBar = seekBar;
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path path = this.path;
        path.reset();
        PlaySpeedSeekBar seekBar = this.seekBar;
        float visualWidth = getMeasuredWidth() / 2f;
        // The tip sits popupWidth/3 above the bottom; for popupWidth 30 the view is 90 tall and
        // the tip is at y 80.
        float visualHeight = ((float) getMeasuredHeight()) - (seekBar.popupWidth / 3f);
        path.moveTo(visualWidth, visualHeight);
        double measuredWidth = (double) (getMeasuredWidth() / 2f);
        double halfSqrt3 = Math.sqrt(3.0d) / 2.0d;
        int popupWidth = seekBar.popupWidth;
        // Cosine 150° gives x = centre - (√3/2)·popupWidth and y = 1.5·popupWidth, which is the
        // circle's point at 150°; for popupWidth 30 that is (19.02, 45).
        float leftX = (float) (measuredWidth - halfSqrt3 * popupWidth);
        float shoulderY = popupWidth * 1.5f;
        // The control point is 2dp left of and above the shoulder, so the side curves slightly
        // outward before meeting the circle.
        path.quadTo(leftX - ScreenUtil.getInstance().dpToPx(2), shoulderY - ScreenUtil.getInstance().dpToPx(2), leftX, shoulderY);
        // Sweeping 240° from 150° runs over the top and ends at 30°, which is where the right side
        // curve starts.
        path.arcTo(this.arcRect, 150.0f, 240.0f);
        double rightCenter = (double) (getMeasuredWidth() / 2f);
        path.quadTo((float) (Math.sqrt(3.0d) / 2.0d * seekBar.popupWidth + rightCenter) + ScreenUtil.getInstance().dpToPx(2), shoulderY - ScreenUtil.getInstance().dpToPx(2), visualWidth, visualHeight);
        path.close();
        Paint paint = this.textPaint;
        // One paint fills the shape and then draws the text, so its colour is switched between the
        // two.
        paint.setColor(seekBar.highlightColor);
        canvas.drawPath(path, paint);
        paint.setTextSize(seekBar.hintTextSize);
        paint.setColor(seekBar.hintColor);
        String str = this.text;
        paint.getTextBounds(str, 0, str.length(), this.textBounds);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // The baseline places the text's vertical middle at y = popupWidth, the circle's centre.
        canvas.drawText(this.text, getMeasuredWidth() / 2f, (((float) seekBar.popupWidth) + ((fontMetrics.descent - fontMetrics.ascent) / 2f)) - fontMetrics.descent, paint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        PlaySpeedSeekBar seekBar = this.seekBar;
        // The incoming measure specs are overridden; the size is always 3·popupWidth square.
        setMeasuredDimension(seekBar.popupWidth * 3, seekBar.popupWidth * 3);
        RectF rectF = this.arcRect;
        // The circle spans popupWidth either side of the horizontal centre and runs from y 0 to
        // 2·popupWidth; for popupWidth 30 that is (15, 0, 75, 60).
        rectF.set((getMeasuredWidth() / 2f) - ((float) seekBar.popupWidth), 0.0f, (getMeasuredWidth() / 2f) + ((float) seekBar.popupWidth), seekBar.popupWidth * 2);
    }
}
