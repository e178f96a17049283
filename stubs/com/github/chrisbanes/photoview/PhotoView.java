// Stand-in for the PhotoView library (com.github.chrisbanes.photoview), which no registry here
// serves: a small working zoomable ImageView with the members the app calls. Written from the
// app's calls, not from the library's code.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView the user can zoom (pinch, double tap) and pan. The picture is first fitted to the
 * view (centred, whole picture visible); the zoom is a scale on top of that fit, kept between the
 * minimum and maximum scale. All touch handling is in {@link PhotoViewAttacher}.
 */
public class PhotoView extends AppCompatImageView {
    private PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        attacher = new PhotoViewAttacher(this);
        // The attacher draws through the image matrix, so the scale type stays MATRIX.
        super.setScaleType(ScaleType.MATRIX);
        attacher.update();
    }

    /** The object that holds the zoom state and handles the gestures. */
    public PhotoViewAttacher getAttacher() {
        return attacher;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Fitting is done by the attacher; any other scale type would undo its matrix.
        super.setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Null while the ImageView constructor applies android:src.
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        if (changed && attacher != null) {
            attacher.update();
        }
        return changed;
    }

    /**
     * The picture's bounds on screen, in view pixels, after fit and zoom; null without a drawable.
     */
    public RectF getDisplayRect() {
        return attacher == null ? null : attacher.getDisplayRect();
    }

    public float getMinimumScale() {
        return attacher.getMinimumScale();
    }

    /** @throws IllegalArgumentException if not below the medium scale */
    public void setMinimumScale(float minimumScale) {
        attacher.setMinimumScale(minimumScale);
    }

    public float getMaximumScale() {
        return attacher.getMaximumScale();
    }

    /** @throws IllegalArgumentException if not above the medium scale */
    public void setMaximumScale(float maximumScale) {
        attacher.setMaximumScale(maximumScale);
    }

    /**
     * Sets the three zoom levels a double tap cycles through.
     *
     * @throws IllegalArgumentException unless minimum < medium < maximum
     */
    public void setScaleLevels(float minimumScale, float mediumScale, float maximumScale) {
        attacher.setScaleLevels(minimumScale, mediumScale, maximumScale);
    }

    /** The current zoom, 1 being the fitted picture. */
    public float getScale() {
        return attacher.getScale();
    }

    /**
     * Zooms about the view's centre, without animation.
     *
     * @throws IllegalArgumentException if scale lies outside the minimum and maximum scale
     */
    public void setScale(float scale) {
        setScale(scale, getRight() / 2f, getBottom() / 2f, false);
    }

    /**
     * Zooms about (focalX, focalY) in view pixels.
     *
     * @throws IllegalArgumentException if scale lies outside the minimum and maximum scale
     */
    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        if (scale < attacher.getMinimumScale() || scale > attacher.getMaximumScale()) {
            throw new IllegalArgumentException("Scale must be within the range of minScale and maxScale");
        }
        attacher.zoomTo(scale, focalX, focalY, animate);
    }

    public void setOnScaleChangeListener(OnScaleChangedListener listener) {
        attacher.setOnScaleChangeListener(listener);
    }
}
