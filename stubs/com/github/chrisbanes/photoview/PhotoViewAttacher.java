// Stand-in for the PhotoView library (com.github.chrisbanes.photoview), which no registry here
// serves. Written from the app's calls, not from the library's code.
package com.github.chrisbanes.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;

/**
 * Zoom state and gestures of a {@link PhotoView}. The drawn matrix is the fit matrix (picture
 * centred inside the view) followed by the user's matrix (zoom and pan). Pinch zooms about the
 * fingers, double tap steps through the medium, maximum and minimum scale, one finger pans, a tap
 * is a click and a long press a long click of the view.
 */
public class PhotoViewAttacher implements View.OnTouchListener {
    private static final float DEFAULT_MIN_SCALE = 1.0f;
    private static final float DEFAULT_MID_SCALE = 1.75f;
    private static final float DEFAULT_MAX_SCALE = 3.0f;
    private static final long ZOOM_DURATION_MS = 200;

    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF displayRect = new RectF();
    private final float[] values = new float[9];
    private final Interpolator interpolator = new AccelerateDecelerateInterpolator();
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    private float minScale = DEFAULT_MIN_SCALE;
    private float midScale = DEFAULT_MID_SCALE;
    private float maxScale = DEFAULT_MAX_SCALE;
    private OnScaleChangedListener scaleChangeListener;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setOnTouchListener(this);
        scaleDetector = new ScaleGestureDetector(imageView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        float factor = detector.getScaleFactor();
                        if (Float.isNaN(factor) || Float.isInfinite(factor)) {
                            return false;
                        }
                        float scale = getScale();
                        // Lets the pinch go in when above the minimum and out when below the maximum.
                        if ((scale < maxScale || factor < 1f) && (scale > minScale || factor > 1f)) {
                            float target = clamp(scale * factor, minScale, maxScale);
                            scaleBy(target / scale, detector.getFocusX(), detector.getFocusY());
                        }
                        return true;
                    }
                });
        gestureDetector = new GestureDetector(imageView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDown(MotionEvent e) {
                        return true;
                    }

                    @Override
                    public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                        if (scaleDetector.isInProgress()) {
                            return false;
                        }
                        suppMatrix.postTranslate(-dx, -dy);
                        applyMatrix();
                        // A picture that is not zoomed (or at an edge) leaves the drag to a pager.
                        ViewParent parent = PhotoViewAttacher.this.imageView.getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(getScale() > minScale);
                        }
                        return true;
                    }

                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        return PhotoViewAttacher.this.imageView.performClick();
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                        PhotoViewAttacher.this.imageView.performLongClick();
                    }

                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        float scale = getScale();
                        float target;
                        if (scale < midScale) {
                            target = midScale;
                        } else if (scale < maxScale) {
                            target = maxScale;
                        } else {
                            target = minScale;
                        }
                        zoomTo(target, e.getX(), e.getY(), true);
                        return true;
                    }
                });
    }

    /** The view this attacher zooms. */
    public ImageView getView() {
        return imageView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (imageView.getDrawable() == null) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * Zooms to scale (kept within the minimum and maximum) about (focalX, focalY) in view pixels,
     * over a short animation or at once.
     */
    public void zoomTo(float scale, float focalX, float focalY, boolean animate) {
        float target = clamp(scale, minScale, maxScale);
        if (animate && imageView.isAttachedToWindow()) {
            imageView.post(new AnimatedZoom(getScale(), target, focalX, focalY));
        } else {
            scaleBy(target / getScale(), focalX, focalY);
        }
    }

    /** Refits the picture to the view and drops any zoom; called when the picture or size changes. */
    public void update() {
        updateBaseMatrix(imageView.getDrawable());
        suppMatrix.reset();
        applyMatrix();
    }

    float getScale() {
        suppMatrix.getValues(values);
        // No rotation, so the x scale is the zoom.
        return values[Matrix.MSCALE_X];
    }

    float getMinimumScale() {
        return minScale;
    }

    float getMaximumScale() {
        return maxScale;
    }

    void setMinimumScale(float minimumScale) {
        checkZoomLevels(minimumScale, midScale, maxScale);
        minScale = minimumScale;
    }

    void setMaximumScale(float maximumScale) {
        checkZoomLevels(minScale, midScale, maximumScale);
        maxScale = maximumScale;
    }

    void setScaleLevels(float minimumScale, float mediumScale, float maximumScale) {
        checkZoomLevels(minimumScale, mediumScale, maximumScale);
        minScale = minimumScale;
        midScale = mediumScale;
        maxScale = maximumScale;
    }

    void setOnScaleChangeListener(OnScaleChangedListener listener) {
        scaleChangeListener = listener;
    }

    /** The picture's bounds after fit, zoom and pan, or null without a drawable. */
    RectF getDisplayRect() {
        Drawable d = imageView.getDrawable();
        if (d == null) {
            return null;
        }
        displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        drawMatrix().mapRect(displayRect);
        return new RectF(displayRect);
    }

    private void scaleBy(float factor, float focalX, float focalY) {
        if (factor == 1f || Float.isNaN(factor)) {
            return;
        }
        suppMatrix.postScale(factor, factor, focalX, focalY);
        applyMatrix();
        if (scaleChangeListener != null) {
            scaleChangeListener.onScaleChange(factor, focalX, focalY);
        }
    }

    private Matrix drawMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    /** Keeps the picture centred when smaller than the view, else its edges at the view's edges. */
    private void applyMatrix() {
        Drawable d = imageView.getDrawable();
        if (d != null) {
            RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            drawMatrix().mapRect(rect);
            float viewW = viewWidth();
            float viewH = viewHeight();
            float dx = shift(rect.left, rect.right, viewW);
            float dy = shift(rect.top, rect.bottom, viewH);
            suppMatrix.postTranslate(dx, dy);
        }
        imageView.setImageMatrix(drawMatrix());
    }

    private static float shift(float start, float end, float viewSize) {
        float size = end - start;
        if (size <= viewSize) {
            return (viewSize - size) / 2f - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < viewSize) {
            return viewSize - end;
        }
        return 0;
    }

    private void updateBaseMatrix(Drawable d) {
        baseMatrix.reset();
        if (d == null) {
            return;
        }
        float viewW = viewWidth();
        float viewH = viewHeight();
        int dw = d.getIntrinsicWidth();
        int dh = d.getIntrinsicHeight();
        if (viewW <= 0 || viewH <= 0 || dw <= 0 || dh <= 0) {
            return;
        }
        baseMatrix.setRectToRect(new RectF(0, 0, dw, dh), new RectF(0, 0, viewW, viewH),
                Matrix.ScaleToFit.CENTER);
    }

    private float viewWidth() {
        return imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
    }

    private float viewHeight() {
        return imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    private static void checkZoomLevels(float min, float mid, float max) {
        if (min >= mid) {
            throw new IllegalArgumentException("Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value");
        }
        if (mid >= max) {
            throw new IllegalArgumentException("Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value");
        }
    }

    /** Steps the zoom from one scale to another over ZOOM_DURATION_MS, one frame at a time. */
    private final class AnimatedZoom implements Runnable {
        private final long startTime = System.currentTimeMillis();
        private final float zoomStart;
        private final float zoomEnd;
        private final float focalX;
        private final float focalY;

        AnimatedZoom(float zoomStart, float zoomEnd, float focalX, float focalY) {
            this.zoomStart = zoomStart;
            this.zoomEnd = zoomEnd;
            this.focalX = focalX;
            this.focalY = focalY;
        }

        @Override
        public void run() {
            float t = Math.min(1f, (System.currentTimeMillis() - startTime) / (float) ZOOM_DURATION_MS);
            float scale = zoomStart + interpolator.getInterpolation(t) * (zoomEnd - zoomStart);
            scaleBy(scale / getScale(), focalX, focalY);
            if (t < 1f) {
                imageView.postOnAnimation(this);
            }
        }
    }
}
