/*
 * Paints its bounds with a linear or radial gradient described by a GradientState and shifts that
 * gradient across the rectangle as a progress value changes. onBoundsChange copies the bounds,
 * rebuilds the shader for the new size and then tries to start the animator. draw takes progress
 * from the field or, when that is negative, from the animator. It turns progress into an offset
 * along the tilted direction through the shader's local matrix. The class never assigns state or
 * animator itself, and it paints nothing until a state exists and non-empty bounds have produced a
 * shader.
 */
package app.gradient;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import anim.InvalidateListener;

import app.common.StringFormat;

public final class GradientDrawable2 extends Drawable {
    public ValueAnimator animator;
    public final Rect bounds;
    public final InvalidateListener invalidator;
    public final Matrix matrix;
    public final Paint paint;
    /**
     * The initial -1, or any negative value, makes draw read progress from the animator, or use 0
     * when there is none. A value of zero or more pins the gradient at that progress.
     */
    public float progress;
    public GradientState state;

    public GradientDrawable2() {
        this.invalidator = new InvalidateListener(2, this);
        this.paint = new Paint();
        this.bounds = new Rect();
        this.matrix = new Matrix();
        this.progress = -1.0f;

        this.paint.setAntiAlias(true);
    }

    /**
     * Starts only when an animator exists and is idle, the state asks for autoStart and a Callback
     * is attached. Otherwise it returns quietly, and the next bounds change tries again.
     */
    public final void startAnimation() {
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null && !valueAnimator.isStarted()) {
            GradientState gradientState = this.state;
            if (gradientState == null || !gradientState.autoStart) {
                return;
            }

            Callback callback = getCallback();
            if (callback == null) {
                return;
            }

            ValueAnimator valueAnimator2 = this.animator;
            valueAnimator2.start();
        }
    }

    public final void updateShader() {
        // A fixed size wins when it is above 0; otherwise the size is the ratio times the bounds.
        // For example, bounds of 400x200 with fixedWidth 0 and widthRatio 0.5 give a width of 200.
        // Zero-sized bounds or a missing state leave the previous shader in place.
        Shader shader;
        Rect bounds = getBounds();
        int r2 = bounds.width();
        int r3 = bounds.height();

        if (r2 == 0 || r3 == 0) {
            return;
        }

        GradientState gradientState = this.state;
        if (gradientState == null) {
            return;
        }

        int r4 = gradientState.fixedWidth;
        if (r4 <= 0) {
            float gradientWidthPercent = gradientState.widthRatio;
            r4 = Math.round(gradientWidthPercent * r2);
        }

        GradientState gradientState2 = this.state;
        int r5 = gradientState2.fixedHeight;
        if (r5 <= 0) {
            float gradientHeightPercent = gradientState2.heightRatio;
            r5 = Math.round(gradientHeightPercent * r3);
        }

        GradientState gradientState3 = this.state;
        // shape 1 is radial, anything else is linear; directions 1 and 3 run vertically
        if (gradientState3.shape != 1) {
            int direction = gradientState3.direction;
            boolean vertical = direction == 1 || direction == 3;
            float endX = vertical ? 0 : r4;
            float endY = vertical ? r5 : 0;
            shader = new LinearGradient(0.0f, 0.0f, endX, endY, this.state.colors, this.state.positions, Shader.TileMode.CLAMP);
        } else {
            // The radial centre is the middle of the gradient box and the radius is its longer
            // side divided by √2. For a 200x100 box that gives centre (100, 50) and a radius of
            // about 141.4.
            shader = new RadialGradient(r4 / 2.0f, r5 / 2.0f, (float) (Math.max(r4, r5) / Math.sqrt(2.0)),
                    this.state.colors, this.state.positions, Shader.TileMode.CLAMP);
        }

        this.paint.setShader(shader);
    }

    @Override
    public final void draw(Canvas canvas) {
        if (this.state == null) {
            return;
        }

        Paint paint = this.paint;
        if (paint.getShader() == null) {
            return;
        }

        // tilt is in degrees. The travel lengths grow with its tangent: at tilt 0, f is the height
        // and f2 is the width, for example 300 and 600 for a 600x300 rectangle.
        float tangent = (float) Math.tan(Math.toRadians(this.state.tilt));

        Rect rect = this.bounds;
        float f = rect.width() * tangent + rect.height();
        float f2 = tangent * rect.height() + rect.width();

        float f6 = this.progress;
        if (f6 < 0.0f) {
            ValueAnimator valueAnimator = this.animator;
            if (valueAnimator != null) {
                f6 = (Float) valueAnimator.getAnimatedValue();
            } else {
                f6 = 0.0f;
            }
        }

        // the direction picks the axis and the sense in which the gradient is moved
        float f3 = 0.0f;
        float f9;
        switch (this.state.direction) {
            // Directions 1 and 3 move along y over ±f in opposite senses. Direction 2 and the
            // default move along x over ±f2, and the unused offset stays 0.
            case 1:
                f9 = StringFormat.interpolate(f, -f, f6, -f);
                break;

            case 2:
                f3 = StringFormat.interpolate(-f2, f2, f6, f2);
                f9 = 0.0f;
                break;

            case 3:
                f9 = StringFormat.interpolate(-f, f, f6, f);
                break;

            default:
                f3 = StringFormat.interpolate(f2, -f2, f6, -f2);
                f9 = 0.0f;
                break;
        }

        Matrix matrix = this.matrix;
        // reset and setRotate discard the previous frame's matrix, and preTranslate applies the
        // offset before the rotation about the centre, so the shift runs along the tilted axis.
        matrix.reset();

        matrix.setRotate(this.state.tilt, rect.width() / 2.0f, rect.height() / 2.0f);

        matrix.preTranslate(f3, f9);
        Shader shader = paint.getShader();
        shader.setLocalMatrix(matrix);

        canvas.drawRect(rect, paint);
    }

    @Override
    public final int getOpacity() {
        // Returns -3, Android's PixelFormat.TRANSLUCENT, when the state draws translucent or is
        // alpha-only. Otherwise it returns -1, PixelFormat.OPAQUE, and a null state also counts as
        // opaque.
        boolean z;
        GradientState gradientState = this.state;
        if (gradientState != null && gradientState.drawsTranslucent) {
            z = true;
        } else {
            z = false;
        }

        if (!z) {
            GradientState gradientState2 = this.state;
            if (gradientState2 != null && gradientState2.alphaOnly) {
                z = true;
            } else {
                z = false;
            }
        }
        return z ? -3 : -1;
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        // draw paints the copied bounds, while updateShader reads getBounds itself. Starting the
        // animation last means its first frame already has a shader for the new size.
        super.onBoundsChange(rect);
        this.bounds.set(rect);
        updateShader();
        startAnimation();
    }

    @Override
    public final void setAlpha(int i) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
