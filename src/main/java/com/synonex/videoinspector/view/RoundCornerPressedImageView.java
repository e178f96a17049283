/*
 * Shows an image clipped to a rounded rectangle, with a pressed-state overlay drawn on top.
 * Whenever the image is set or the view is resized, a bitmap is taken from the current drawable
 * and wrapped in a BitmapShader whose matrix crops it to fill the view. onDraw then paints a
 * rounded rect with that shader instead of drawing the drawable itself. The overlay follows the
 * view's drawable state and visibility, and its pressed-state shape gets the same corner radius.
 * Shader updates requested before the constructor finishes are deferred through initialized and
 * pendingUpdate, then replayed at its end.
 */
package com.synonex.videoinspector.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.synonex.videoinspector.R;

import app.media.Logger;
import app.media.ScreenUtil;

import java.lang.reflect.Method;

import graphics.CertificateResolver;

public class RoundCornerPressedImageView extends AppCompatImageView {
    /**
     * The only scale type this view reports or accepts, because updateShader always builds a
     * centre-crop matrix.
     */
    public static final ImageView.ScaleType centerCropScaleType;
    /**
     * Reused by every onDraw call so that drawing does not allocate a new rectangle each frame.
     */
    public final RectF bounds;
    /**
     * Source image for the shader; null until a drawable yields a bitmap.
     */
    public Bitmap bitmap;
    public final Drawable overlayDrawable;
    public BitmapShader shader;
    public final Matrix shaderMatrix;
    public final Paint paint;
    /**
     * Corner radius in pixels, used both for the clip in onDraw and for the overlay's pressed
     * shape.
     */
    public int roundCornerRadius;
    /**
     * Java assigns paint and shaderMatrix only after the superclass constructor returns, so
     * updateShader must not touch them while this is still false.
     */
    public boolean initialized;
    public boolean pendingUpdate;
    
    static {
        centerCropScaleType = ImageView.ScaleType.CENTER_CROP;
    }
    
    public RoundCornerPressedImageView(final Context context, @Nullable final AttributeSet set) {
        this(context, set, 0);
    }
    
    /**
     * Tries in order: a BitmapDrawable's bitmap, a GifDrawable's first frame, then the same two
     * checks on layer 1 of a TransitionDrawable, the layer shown when the transition ends.
     * Anything else, or a lookup that yields null, falls through to
     * CertificateResolver.drawableToBitmap with the view's current width and height.
     */
    private Bitmap getBitmapFromDrawable() {
        final Drawable drawable = this.getDrawable();
        Bitmap bitmap = null;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable)drawable).getBitmap();
        }
        else {
            if (drawable instanceof GifDrawable) {
                final GifDrawable gifDrawable = (GifDrawable)drawable;
                bitmap = gifDrawable.getFirstFrame();
            }
        }
        if (bitmap != null) {
            return bitmap;
        }
        if (drawable instanceof TransitionDrawable) {
            try {
                final Drawable drawable2 = ((TransitionDrawable)drawable).getDrawable(1);
                if (drawable2 instanceof BitmapDrawable) {
                    return ((BitmapDrawable)drawable2).getBitmap();
                }
                Bitmap bitmap2 = null;
                if (drawable2 instanceof BitmapDrawable) {
                    bitmap2 = ((BitmapDrawable)drawable2).getBitmap();
                }
                else if (drawable2 instanceof GifDrawable) {
                    final GifDrawable gifDrawable2 = (GifDrawable)drawable2;
                    bitmap2 = gifDrawable2.getFirstFrame();
                }
                if (bitmap2 != null) {
                    return bitmap2;
                }
            }
            catch (Exception ex) {
                // A failure reading the transition layer is only logged, and the fallback
                // conversion below still runs.
                Logger.logErrorArgs("RoundConerPressedImageView", "Get TransitionDrawable error", ex);
            }
        }
        return CertificateResolver.drawableToBitmap(drawable, this.getWidth(), this.getHeight());
    }
    
    /**
     * Rebuilds the shader from the current bitmap. It ends with invalidate, so any change here
     * shows on the next frame.
     */
    public final void updateShader() {
        if (!this.initialized) {
            this.pendingUpdate = true;
            return;
        }
        if (this.bitmap == null) {
            return;
        }
        this.shader = new BitmapShader(this.bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        this.paint.setAntiAlias(true);
        this.paint.setShader(this.shader);
        final Matrix shaderMatrix = this.shaderMatrix;
        // The matrix scales the bitmap to cover the view and centres it, as CENTER_CROP does.
        // CLAMP repeats the edge pixels beyond the bitmap's size.
        shaderMatrix.set(null);
        final float bitmapWidth = this.bitmap.getWidth();
        final float bitmapHeight = this.bitmap.getHeight();
        final float viewWidth = this.getWidth();
        final float viewHeight = this.getHeight();
        // With a zero size, such as before layout, the matrix stays identity. onSizeChanged calls
        // this again once the size is known.
        if (viewWidth > 0 && viewHeight > 0 && bitmapWidth > 0 && bitmapHeight > 0) {
            float scale;
            float dx = 0.0f;
            float dy = 0.0f;
            // Compares aspect ratios without dividing. A 200x100 bitmap in a 100x100 view gives
            // 20000 > 10000, so scale = 1 and dx = (100 - 200) * 0.5 = -50: the width overflows
            // and is trimmed equally on both sides. A 100x200 bitmap takes the else branch with dy
            // = -50.
            if (bitmapWidth * viewHeight > viewWidth * bitmapHeight) {
                scale = viewHeight / bitmapHeight;
                dx = (viewWidth - bitmapWidth * scale) * 0.5f;
            } else {
                scale = viewWidth / bitmapWidth;
                dy = (viewHeight - bitmapHeight * scale) * 0.5f;
            }
            shaderMatrix.setScale(scale, scale);
            shaderMatrix.postTranslate(dx, dy);
        }
        this.shader.setLocalMatrix(shaderMatrix);
        this.invalidate();
    }
    
    @Override
    public final void draw(final Canvas canvas) {
        Throwable t = null;
        try {
            // The overlay is drawn after the normal pass so it sits above the rounded image. Any
            // Throwable from either step is logged rather than propagated.
            super.draw(canvas);
            this.overlayDrawable.draw(canvas);
            return;
        }
        catch (Throwable t2) {
            t = t2;
        }
        Logger.logThrowable("RoundConerPressedImageView", t);
    }

    /**
     * Finds the overlay's drawable for the pressed state and, if it is a GradientDrawable, rounds
     * it to match the image. Other overlay types are left as they are.
     */
    public final void applyCornerRadius() {
        if (this.overlayDrawable instanceof StateListDrawable) {
            try {
                final StateListDrawable stateListDrawable = (StateListDrawable) this.overlayDrawable;
                final int[] pressedState = {android.R.attr.state_pressed};
                Drawable drawable;
                if (Build.VERSION.SDK_INT >= 29) {
                    final int index = stateListDrawable.findStateDrawableIndex(pressedState);
                    // findStateDrawableIndex returns a negative index when no entry matches, which
                    // here means there is no pressed drawable to adjust.
                    drawable = (index < 0) ? null : stateListDrawable.getStateDrawable(index);
                } else {
                    // Before API 29 these methods are hidden, so they are called through reflection
                    final Method method = StateListDrawable.class.getMethod("getStateDrawableIndex", int[].class);
                    final Method method2 = StateListDrawable.class.getMethod("getStateDrawable", Integer.TYPE);
                    drawable = (Drawable) method2.invoke(stateListDrawable,
                            ((Integer) method.invoke(stateListDrawable, new Object[]{pressedState})).intValue());
                }
                if (drawable instanceof GradientDrawable) {
                    ((GradientDrawable) drawable).setCornerRadius(this.roundCornerRadius);
                }
            } catch (Exception e) {
                // Any failure, including a failed reflective lookup, is logged and leaves the
                // overlay's shape unchanged.
                Logger.logError("RoundConerPressedImageView", "sync error:" + e);
            }
        }
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        if (this.overlayDrawable != null && this.overlayDrawable.isStateful()) {
            // Passing the view's state on is what lets the overlay switch to its pressed look
            // while the view is touched.
            this.overlayDrawable.setState(this.getDrawableState());
        }
        this.invalidate();
    }
    
    @Override
    public final void onDraw(final Canvas canvas) {
        Throwable t;
        try {
            // With no drawable nothing is painted. This is also the only way the image can be
            // hidden, since the drawable itself is never drawn here.
            if (this.getDrawable() == null) {
                return;
            }
        }
        catch (Throwable t2) {
            Logger.logThrowable("RoundConerPressedImageView", t2);
            return;
        }
        try {
            this.bounds.set(0.0f, 0.0f, (float)this.getWidth(), (float)this.getHeight());
            final int roundCornerRadius = this.roundCornerRadius;
            // The shader paints the bitmap and the round rect clips it, so the image appears with
            // rounded corners.
            canvas.drawRoundRect(this.bounds, (float)roundCornerRadius, (float)roundCornerRadius, this.paint);
            return;
        }
        catch (Throwable t3) {
            t = t3;
        }
        Logger.logThrowable("RoundConerPressedImageView", t);
    }
    
    @Override
    public final void onSizeChanged(final int n, final int n2, final int n3, final int n4) {
        super.onSizeChanged(n, n2, n3, n4);
        // The overlay always covers the whole view.
        this.overlayDrawable.setBounds(0, 0, n, n2);
        if (this.bitmap == null) {
            // A drawable set while the view had no size may not have produced a bitmap, so
            // conversion is retried now that width and height are known.
            this.bitmap = CertificateResolver.drawableToBitmap(this.getDrawable(), this.getWidth(), this.getHeight());
        }
        // The crop matrix depends on the view size, so it must be rebuilt after each resize.
        this.updateShader();
    }
    
    @Override
    public void setImageBitmap(final Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        // Each of the three image setters re-extracts the bitmap after the superclass has replaced
        // the drawable, then rebuilds the shader.
        this.bitmap = this.getBitmapFromDrawable();
        this.updateShader();
    }
    
    @Override
    public void setImageDrawable(@Nullable final Drawable drawable) {
        super.setImageDrawable(drawable);
        this.bitmap = this.getBitmapFromDrawable();
        this.updateShader();
    }
    
    @Override
    public void setImageResource(final int n) {
        super.setImageResource(n);
        this.bitmap = this.getBitmapFromDrawable();
        this.updateShader();
    }
    
    public void setRoundConerRadius(final int roundCornerRadius) {
        // An unchanged radius returns early, avoiding another overlay update and redraw.
        if (roundCornerRadius == this.roundCornerRadius) {
            return;
        }
        this.roundCornerRadius = roundCornerRadius;
        applyCornerRadius();
        this.updateShader();
    }
    
    @Override
    public void setScaleType(final ImageView.ScaleType scaleType) {
        // Passing CENTER_CROP is accepted but stores nothing, since the constructor has already
        // set it on the superclass. Every other type throws.
        if (scaleType != RoundCornerPressedImageView.centerCropScaleType) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
    }
    
    @Override
    public void setVisibility(final int visibility) {
        super.setVisibility(visibility);
        final Drawable overlayDrawable = this.overlayDrawable;
        if (overlayDrawable != null) {
            // The overlay's visibility follows the view's. False means its animations are not
            // restarted.
            overlayDrawable.setVisible(visibility == VISIBLE, false);
        }
    }
    
    public RoundCornerPressedImageView(final Context context, @Nullable final AttributeSet set, final int n) {
        super(context, set, 0);
        this.shaderMatrix = new Matrix();
        this.paint = new Paint();
        this.bounds = new RectF();
        // Calls the superclass directly, because this class's own setScaleType override does not
        // forward the value.
        super.setScaleType(RoundCornerPressedImageView.centerCropScaleType);
        this.overlayDrawable = AppCompatResources.getDrawable(context, 2131231095);
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(set, R.styleable.dividerAttrs, 0, 0);
        // Reads index 0 of the styleable, given in pixels. An unset value or an explicit 0 both
        // fall back to 4dp.
        this.roundCornerRadius = obtainStyledAttributes.getDimensionPixelSize(0, 0);
        if (this.roundCornerRadius == 0) {
            this.roundCornerRadius = ScreenUtil.getInstance().dpToPx(4);
        }
        // Done in the constructor so the pressed overlay has rounded corners before the first
        // touch.
        this.applyCornerRadius();
        obtainStyledAttributes.recycle();
        this.initialized = true;
        // Replays an update that a setter requested while the superclass constructor was running.
        if (this.pendingUpdate) {
            this.updateShader();
            this.pendingUpdate = false;
        }
    }
    
    public int getRoundConerRadius() {
        return this.roundCornerRadius;
    }
    
    @Override
    public ScaleType getScaleType() {
        return RoundCornerPressedImageView.centerCropScaleType;
    }
}
