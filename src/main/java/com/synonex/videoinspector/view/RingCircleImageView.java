/*
 * Draws its image clipped to a circle, with an optional filled disc, an outer ring and an inner
 * ring behind it, and keeps the scale type fixed at CENTER_CROP. Each image setter turns its input
 * into a bitmap and calls updateShader. updateShader builds a BitmapShader, configures the four
 * paints, and computes three radii plus a matrix that centres the bitmap inside the rings. onDraw
 * then paints up to four concentric circles. Width setters and size changes rerun updateShader,
 * color setters only recolour a paint and redraw, and any update requested during the superclass
 * constructor is deferred until the constructor ends.
 */
package com.synonex.videoinspector.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.synonex.videoinspector.common.R;

public class RingCircleImageView extends androidx.appcompat.widget.AppCompatImageView {

    /**
     * getScaleType always reports this value and setScaleType accepts no other.
     */
    public static final ImageView.ScaleType DEFAULT_SCALE_TYPE = ScaleType.CENTER_CROP;

    public static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
    public final RectF imageRect = new RectF();
    public final RectF viewRect = new RectF();
    public final Matrix shaderMatrix = new Matrix();
    public final Paint imagePaint = new Paint();
    public final Paint borderPaint = new Paint();
    public final Paint innerBorderPaint = new Paint();
    public final Paint fillPaint = new Paint();
    public int borderColor = 0x00000000;
    public int borderWidth = 0;
    public int innerBorderColor = 0x00000000;
    public int innerBorderWidth = 0;
    public int backgroundColor = 0x00000000;
    public Bitmap bitmap;
    public BitmapShader bitmapShader;
    public int bitmapWidth;
    public int bitmapHeight;
    public float imageRadius;
    public float borderRadius;
    public float innerBorderRadius;
    public ColorFilter colorFilter;
    /**
     * Final fields are still false while the superclass constructor runs, which is how
     * updateShader tells that construction is unfinished.
     */
    public final boolean initialized;
    /**
     * Set when updateShader is asked to run before construction ends, for example when an image
     * from layout attributes is applied by the superclass constructor.
     */
    public boolean pendingSetup;

    /**
     * Converts a drawable into a bitmap. A BitmapDrawable's own bitmap is returned as is, a
     * ColorDrawable is painted into a 2x2 bitmap, and anything else is drawn at its intrinsic
     * size. A non-positive intrinsic size, such as -1, makes createBitmap throw
     * IllegalArgumentException, and that or an OutOfMemoryError yields null.
     */
    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        try {
            Bitmap bitmap;
            if (drawable instanceof ColorDrawable) {
                bitmap = Bitmap.createBitmap(2, 2, BITMAP_CONFIG);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
            }
            Canvas canvas = new Canvas(bitmap);
            // Bounds are set to the whole bitmap so the drawable fills it completely.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError | IllegalArgumentException exception) {
            return null;
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // All radii and the shader offset depend on the view size, so they are recomputed whenever
        // it changes.
        updateShader();
    }

    public RingCircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RingCircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, 0);

        // Attributes are read by index within the titleBarAttrs styleable: 0 border color, 1
        // border width, 2 background color, 3 inner border color, 4 inner border width; an unset
        // attribute gives 0 or transparent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.titleBarAttrs, 0, 0);

        borderWidth = typedArray.getDimensionPixelSize(1, 0);
        borderColor = typedArray.getColor(0, 0x00000000);

        innerBorderColor = typedArray.getColor(3, 0x00000000);
        innerBorderWidth = typedArray.getDimensionPixelSize(4, 0);
        backgroundColor = typedArray.getColor(2, 0x00000000);
        typedArray.recycle();

        // super.setScaleType is called directly because this class's override only validates and
        // never applies the type.
        super.setScaleType(DEFAULT_SCALE_TYPE);

        initialized = true;

        // Replays an update deferred from the superclass constructor, when the paints, rects and
        // matrix, which are assigned only after it returns, did not yet exist.
        if (pendingSetup) {
            updateShader();
            pendingSetup = false;
        }
    }

    public int getBorderColor() {
        return borderColor;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    @Override
    public ScaleType getScaleType() {
        return DEFAULT_SCALE_TYPE;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Without a drawable nothing is drawn, not even the fill or rings.
        if (getDrawable() == null) {
            return;
        }
        // Order matters: fill first, then outer ring, then inner ring, and the image last on top;
        // the fill uses the outer ring's radius.
        canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, borderRadius, fillPaint);
        // A zero width is skipped because a Paint stroke width of 0 would still draw a one-pixel
        // hairline.
        if (borderWidth != 0)
            canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, borderRadius, borderPaint);
        if (innerBorderWidth != 0)
            canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, innerBorderRadius, innerBorderPaint);
        canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, imageRadius, imagePaint);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // A bitmap given directly is kept as is, without going through toBitmap.
        bitmap = bm;
        updateShader();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        bitmap = toBitmap(drawable);
        updateShader();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        bitmap = toBitmap(getDrawable());
        updateShader();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        bitmap = toBitmap(getDrawable());
        updateShader();
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Passing CENTER_CROP is accepted and does nothing, since it was applied in the
        // constructor.
        if (scaleType != DEFAULT_SCALE_TYPE) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
    }

    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        // false is accepted and ignored.
        if (adjustViewBounds) {
            throw new IllegalArgumentException("adjustViewBounds not supported.");
        }
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // Compared by identity, so only the same instance is a no-op.
        if (cf == colorFilter) {
            return;
        }

        colorFilter = cf;
        // The filter affects only the image paint; fill and rings keep their colors.
        imagePaint.setColorFilter(colorFilter);
        invalidate();
    }

    public void setBorderColor(int borderColor) {
        if (borderColor == this.borderColor) {
            return;
        }

        this.borderColor = borderColor;
        borderPaint.setColor(this.borderColor);
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        if (borderWidth == this.borderWidth) {
            return;
        }
        this.borderWidth = borderWidth;
        // A new width changes every radius and the image offset, so the full update runs instead
        // of a plain redraw.
        updateShader();
    }

    public void setInnerBorderColor(int innerBorderColor) {
        if (innerBorderColor == this.innerBorderColor) {
            return;
        }
        this.innerBorderColor = innerBorderColor;
        innerBorderPaint.setColor(this.innerBorderColor);
        invalidate();
    }

    public void setInnerBorderWidth(int innerBorderWidth) {
        if (innerBorderWidth == this.innerBorderWidth) {
            return;
        }
        this.innerBorderWidth = innerBorderWidth;
        updateShader();
    }

    public final void updateShader() {
        // setup is deferred until the constructor has finished
        if (!initialized) {
            pendingSetup = true;
            return;
        }
        if (bitmap == null)
            return;
        // CLAMP repeats the bitmap's edge pixels wherever the circle extends beyond the scaled
        // bitmap.
        bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        imagePaint.setAntiAlias(true);
        imagePaint.setShader(bitmapShader);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(backgroundColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        innerBorderPaint.setStyle(Paint.Style.STROKE);
        innerBorderPaint.setAntiAlias(true);
        innerBorderPaint.setColor(innerBorderColor);
        innerBorderPaint.setStrokeWidth(innerBorderWidth);
        bitmapHeight = bitmap.getHeight();
        bitmapWidth = bitmap.getWidth();
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        viewRect.set(0, 0, viewWidth, viewHeight);
        // The stroke is centred on the radius, so half of it extends outwards. Example: a 100x80
        // view with borderWidth 4 gives min(38, 48) = 38, so the ring's outer edge reaches 40,
        // half the height.
        borderRadius = Math.min((viewRect.height() - borderWidth) / 2.0f, (viewRect.width() - borderWidth) / 2.0f);
        RectF borderRect = new RectF(borderWidth, borderWidth, getWidth() - borderWidth, getHeight() - borderWidth);
        // Continuing the example: borderRect spans 92x72, and an inner width of 2 gives min(35,
        // 45) = 35, so its outer edge at 36 meets the inside of the outer ring.
        innerBorderRadius = Math.min((borderRect.height() - innerBorderWidth) / 2.0f, (borderRect.width() - innerBorderWidth) / 2.0f);
        // The image area is inset by both ring widths; in the example by 6, giving 88x68 and
        // imageRadius 34, which meets the inner ring's inside edge.
        imageRect.set(getTotalBorderWidth(), getTotalBorderWidth(), viewRect.width() - getTotalBorderWidth(), viewRect.height() - getTotalBorderWidth());
        imageRadius = Math.min(imageRect.height() / 2.0f, imageRect.width() / 2.0f);
        // Resetting is required because the no-scale branch never calls setScale, and
        // postTranslate would otherwise add to the previous offset.
        shaderMatrix.set(null);
        float dx;
        float dy;
        float scale;
        float clipWidth = imageRect.width();
        float clipHeight = imageRect.height();
        // the bitmap is scaled down only when it exceeds 48% of the image area
        float w = imageRect.width() * 0.48f;
        float h = imageRect.height() * 0.48f;
        if (bitmapWidth > w || bitmapHeight > h) {
            // This picks the larger of h/bitmapHeight and w/bitmapWidth, so the bitmap covers the
            // 48% box. For a 200x100 bitmap in the 88x68 example, w is 42.24 and h is 32.64;
            // 200*32.64 > 42.24*100, so scale = 0.3264 and the bitmap becomes 65.28x32.64.
            if (bitmapWidth * h > w * bitmapHeight) {
                scale = h / (float) bitmapHeight;
            } else {
                scale = w / (float) bitmapWidth;
            }
            shaderMatrix.setScale(scale, scale);
        } else {
            scale = 1f;
        }
        // These offsets centre the scaled bitmap in the image area; the example gives dx 11.36 and
        // dy 17.68.
        dx = (clipWidth - bitmapWidth * scale) * 0.5f;
        dy = (clipHeight - bitmapHeight * scale) * 0.5f;
        // Adding 0.5 before the int cast rounds non-negative offsets to the nearest pixel, and the
        // ring width shifts them into the image area. In the example the translation is 11+6=17
        // and 18+6=24.
        shaderMatrix.postTranslate((int) (dx + 0.5f) + getTotalBorderWidth(), (int) (dy + 0.5f) + getTotalBorderWidth());
        bitmapShader.setLocalMatrix(shaderMatrix);
        invalidate();
    }

    private int getTotalBorderWidth() {
        return borderWidth + innerBorderWidth;
    }
}
