/*
 * Touch controller for a PhotoView2 that installs itself as the view's touch listener and keeps
 * the image's zoom and pan in a matrix. onTouch stops any running fling on a press, animates the
 * scale back into the minimum to maximum range on release, and feeds each event to the scale and
 * drag helper and then to the tap gesture detector. fixTranslation keeps the mapped image
 * rectangle centered or edge-aligned after each change, while fill and fixed estimate scales that
 * make the image fill the view's height or width. suppMatrix is the same object as baseMatrix, so
 * a change made through either name affects both.
 */
package app.gif2;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.OverScroller;

import app.gif.GifFrameRenderer;
import app.util2.AppUtils;

public final class PhotoAttacher implements View.OnTouchListener {
    public final PhotoView2 imageView;
    public final AccelerateDecelerateInterpolator interpolator;
    public float minScale;
    public float midScale;
    public float maxScale;
    public final Matrix baseMatrix;
    public final RectF displayRect;
    public final float[] matrixValues;
    public final TouchGestureHandler gestureHelper;
    public final AttacherState scaleHelper;
    public boolean touchHandled;
    public final GestureDetector gestureDetector;
    public View.OnLongClickListener longClickListener;
    public View.OnClickListener clickListener;
    public boolean zoomEnabled;
    public final Matrix suppMatrix;
    public FlingRunnable flinger;
    public float lastFitScale;
    public float lastScale;
    public boolean scrolling;

    public PhotoAttacher(PhotoView2 imageView) {
        this.imageView = imageView;
        this.interpolator = new AccelerateDecelerateInterpolator();
        this.minScale = 1.0f;
        this.midScale = 1.75f;
        this.maxScale = 3.0f;
        this.baseMatrix = new Matrix();
        this.displayRect = new RectF();
        this.matrixValues = new float[9];

        imageView.setOnTouchListener(this);

        this.gestureHelper = new TouchGestureHandler(imageView.getContext(), this);
        this.scaleHelper = new AttacherState(this);
        this.gestureDetector = new GestureDetector(imageView.getContext(), new GestureHandler(0, this));
        GestureDetector gestureDetector = this.gestureDetector;
        gestureDetector.setOnDoubleTapListener(new DoubleTapListener(this));

        // Aliasing rather than copying: every translate or scale on baseMatrix is what suppMatrix
        // maps through in getDisplayRect.
        this.suppMatrix = this.baseMatrix;
        // Both stay -1 until fixed or fill first stores its per-pixel scale step.
        this.lastScale = -1.0f;
        this.lastFitScale = -1.0f;
    }

    // Estimates the scale at which the image height fills the view, from the height gained by a 0.1 scale step
    public final float fill() {
        Matrix newMatrix = new Matrix();
        float scale = getScale();
        float cx = imageView.getRight() / 2.0f;
        float cy = imageView.getBottom() / 2.0f;
        float viewHeight = (float) getInnerHeight(imageView);

        newMatrix.setScale(scale, scale, cx, cy);

        Matrix tempMatrix = new Matrix();
        tempMatrix.set(newMatrix);
        // Measured at the current scale with the view center as pivot, on a fresh matrix that
        // holds no pan.
        float oHeight = getDisplayRect(imageView, tempMatrix).height();

        app.media.Logger logger = app.solbevel.Logger.logger;
        AppUtils.logInfo("ViewAttacher", "current height:" + oHeight + " view height:" + viewHeight);
        newMatrix.setScale(scale + 0.1f, scale + 0.1f, cx, cy);

        tempMatrix.set(newMatrix);
        float newHeight = getDisplayRect(imageView, tempMatrix).height();

        // Scale per pixel of height, assumed constant. Example: height 800 at scale 1 and 880 at
        // 1.1 gives 0.00125; with view height 1000 the distance is 200 and the result is 1.25.
        float singleScale = 0.1f / ((float) newHeight - (float) oHeight);

        AppUtils.logInfo("ViewAttacher", "plus height:" + newHeight + " single scale:" + singleScale);

        this.lastFitScale = singleScale;

        int distance = AppUtils.roundToInt(viewHeight - oHeight);
        float newScale = scale + distance * singleScale;

        AppUtils.logInfo("ViewAttacher", "fill scale:" + newScale + " times:" + distance);

        return newScale;
    }

    // Estimates the scale at which the image width fills the view, from the width gained by a 0.1 scale step
    public final float fixed() {
        Matrix newMatrix = new Matrix();
        float scale = getScale();
        float cx = imageView.getRight() / 2.0f;
        float cy = imageView.getBottom() / 2.0f;
        float viewWidth = (float) getInnerWidth(imageView);

        newMatrix.setScale(scale, scale, cx, cy);

        Matrix tempMatrix = new Matrix();
        tempMatrix.set(newMatrix);
        float oWidth = getDisplayRect(imageView, tempMatrix).width();

        app.media.Logger logger = app.solbevel.Logger.logger;
        AppUtils.logInfo("ViewAttacher", "current width:" + oWidth + " view width:" + viewWidth);
        newMatrix.setScale(scale + 0.1f, scale + 0.1f, cx, cy);

        tempMatrix.set(newMatrix);
        float newWidth = getDisplayRect(imageView, tempMatrix).width();

        // Same linear estimate as fill applied to width; the step is kept in lastScale rather than
        // lastFitScale.
        float singleScale = 0.1f / ((float) newWidth - (float) oWidth);

        AppUtils.logInfo("ViewAttacher", "plus width:" + newWidth + " single scale:" + singleScale);

        this.lastScale = singleScale;

        int distance = AppUtils.roundToInt(viewWidth - oWidth);
        float newScale = scale + distance * singleScale;

        AppUtils.logInfo("ViewAttacher", "fill scale:" + newScale + " times:" + distance);

        return newScale;
    }

    /**
     * Height available for content: view height minus top and bottom padding.
     */
    public static int getInnerHeight(PhotoView2 view) {
        int height = view.getHeight();
        int paddingTop = view.getPaddingTop();
        return (height - paddingTop) - view.getPaddingBottom();
    }

    public static int getInnerWidth(PhotoView2 view) {
        int width = view.getWidth();
        int paddingLeft = view.getPaddingLeft();
        return (width - paddingLeft) - view.getPaddingRight();
    }

    // Centers the image when smaller than the view, otherwise keeps its edges from leaving the view
    public final void fixTranslation(RectF inside) {
        float _height = inside.height();
        float _width = inside.width();
        float height = getInnerHeight(imageView);
        float deltaY;
        // Vertical example with view height 1000: a 600-tall image with top 50 moves by 150 so its
        // top lands at 200; a taller image with top 20 moves up 20; a taller one whose bottom sits
        // at 900 moves down 100.
        if (_height <= height) {
            deltaY = ((height - _height) / 2)  - inside.top;
        } else if (inside.top > 0) {
            deltaY = -inside.top;
        } else {
            float bottom = inside.bottom;
            if (bottom < height) {
                deltaY = height - bottom;
            } else {
                deltaY = 0.0f;
            }
        }
        float deltaX;
        float width = getInnerWidth(imageView);
        if (_width <= width) {
            deltaX = ((width - _width) / 2) - inside.left;
        } else if (inside.left > 0) {
            deltaX = -inside.left;
        } else {
            float right = inside.right;
            if (right < width) {
                deltaX = width - right;
            } else {
                deltaX =  0.0f;
            }
        }
        // Both corrections are applied in one post-translation of the shared matrix, after the
        // rectangle was measured.
        baseMatrix.postTranslate(deltaX, deltaY);
    }

    public final RectF getDisplayRect(PhotoView2 view, Matrix matrix) {
        // Maps the image's intrinsic bounds through the given matrix into the reused displayRect
        // field, so callers get the same object each time and must read it before calling again.
        displayRect.set(0.0f, 0.0f, view.getImageWidth(), view.getImageHeight());
        matrix.mapRect(displayRect);
        return displayRect;
    }

    public final float getScale() {
        baseMatrix.getValues(matrixValues);
        float f = matrixValues[0];
        // Magnitude of the first column, MSCALE_X and MSKEW_Y, so the value stays correct under
        // rotation; a plain 2x scale gives 2.
        return (float) Math.sqrt(((float) Math.pow((double) f, 2.0d)) + ((float) Math.pow((double) matrixValues[3], 2.0d)));
    }

    public final void setScale(float scale, float focalX, float focalY, boolean animated) {

        // Written as negated comparisons so NaN, which fails both, is rejected along with
        // out-of-range values.
        if (!(scale >= this.minScale) || !(scale <= this.maxScale)) {
            throw new IllegalArgumentException("Scale must be within the range of minScale and maxScale".toString());
        }
        if (animated) {
            imageView.post(new ZoomAnimation(this, getScale(), scale, focalX, focalY));
        } else {
            // Without animation the matrix is replaced by a pure scale about the focal point,
            // dropping any pan, then re-clamped and redrawn.
            this.baseMatrix.setScale(scale, scale, focalX, focalY);
            fixTranslation(getDisplayRect(this.imageView, this.suppMatrix));
            this.imageView.requestRender();
        }
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        GifFrameRenderer drawable = imageView.drawable;
        // With no drawable the event is not consumed, so the view falls back to its default
        // handling.
        if (drawable == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                    ViewParent parent = imageView.getParent();
                    if (parent != null) {
                        // The parent is asked not to intercept so drags and pinches reach this
                        // view.
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    AttacherState attacherState = this.scaleHelper;
                    attacherState.horizontalEdge = 0;
                    attacherState.verticalEdge = 0;
                    // A new press stops any fling in progress; its run loop then sees a finished
                    // scroller and clears flinger.
                    FlingRunnable flingRunnable = this.flinger;
                    if (flingRunnable != null) {
                        OverScroller overScroller = flingRunnable.scroller;
                        switch (flingRunnable.mode) {
                            case 0:
                                overScroller.forceFinished(true);
                                break;
                            default:
                                overScroller.forceFinished(true);
                                break;
                        }
                    }
                    break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release an over- or under-zoomed image is first clamped, then animated back
                // to the nearest limit around the center of its display rectangle.
                if (getScale() < this.minScale) {
                    fixTranslation(getDisplayRect(imageView, this.suppMatrix));
                    RectF displayRect = getDisplayRect(imageView, this.suppMatrix);
                    imageView.post(new ZoomAnimation(this, getScale(), this.minScale, displayRect.centerX(), displayRect.centerY()));
                } else if (getScale() > this.maxScale) {
                    fixTranslation(getDisplayRect(imageView, this.suppMatrix));
                    RectF displayRect2 = getDisplayRect(imageView, this.suppMatrix);
                    imageView.post(new ZoomAnimation(this, getScale(), this.maxScale, displayRect2.centerX(), displayRect2.centerY()));
                }
                break;
        }
        TouchGestureHandler touchHelper = this.gestureHelper;
        boolean wasScaling = touchHelper.scaleInProgress;
        boolean wasDragging = touchHelper.isDragging;
        // The scale detector sees the event before the drag handler; an IllegalArgumentException
        // from either is swallowed so the rest of the dispatch still runs.
        try {
            touchHelper.scaleDetector.onTouchEvent(event);
            touchHelper.handleTouch(event);
        } catch (IllegalArgumentException e) {
        }

        // Neither scaling nor dragging before or after this event
        boolean notScaling = !wasScaling && !touchHelper.scaleInProgress;
        boolean notDragging = !wasDragging && !touchHelper.isDragging;
        // touchHandled is true only when this event neither started, continued nor ended a scale
        // or drag.
        this.touchHandled = notScaling && notDragging;
        this.gestureDetector.onTouchEvent(event);
        // Once a drawable exists, every event is consumed.
        return true;
    }
}
