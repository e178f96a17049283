package zoom;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import app.gif2.FlingRunnable;
import app.gif2.GestureHandler;

/**
 * Pinch-zoom, drag and fling for a plain ImageView (the ImageView counterpart of
 * app.gif2.PhotoAttacher). The view is switched to a MATRIX scale type; suppMatrix holds the
 * user's zoom and pan and is applied on top of the view's fit.
 */
public final class ZoomAttacher implements View.OnTouchListener {
    public static final float MIN_SCALE = 1.0f;
    public static final float MAX_SCALE = 3.0f;

    public final ImageView imageView;
    public final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF displayRect = new RectF();
    private final float[] values = new float[9];
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    public View.OnLongClickListener longClickListener;
    public FlingRunnable currentFlingRunnable;

    public ZoomAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setOnTouchListener(this);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        // Kind 3 of GestureHandler reports long presses to longClickListener.
        this.gestureDetector = new GestureDetector(imageView.getContext(), new GestureHandler(3, this));
        this.scaleDetector = new ScaleGestureDetector(imageView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        float factor = detector.getScaleFactor();
                        float scale = getScale();
                        // The factor is clamped so the scale stays within MIN_SCALE..MAX_SCALE.
                        if (scale * factor > MAX_SCALE) {
                            factor = MAX_SCALE / scale;
                        } else if (scale * factor < MIN_SCALE) {
                            factor = MIN_SCALE / scale;
                        }
                        suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                        checkAndDisplayMatrix();
                        return true;
                    }
                });
    }

    /** The x scale of suppMatrix; 1 means no zoom. */
    public final float getScale() {
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public static int getImageViewWidth(ImageView imageView) {
        return imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
    }

    public static int getImageViewHeight(ImageView imageView) {
        return imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
    }

    /** Where the drawable lands under matrix; the returned rect is shared and reused. */
    public final RectF getDisplayRect(Matrix matrix, Drawable drawable) {
        displayRect.set(0f, 0f, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(displayRect);
        return displayRect;
    }

    /**
     * Moves suppMatrix so the image leaves no gap at an edge: a side narrower than the view is
     * centred, a wider side is kept flush with the view's edges.
     */
    public final void checkBounds(RectF rect) {
        float viewWidth = getImageViewWidth(imageView);
        float viewHeight = getImageViewHeight(imageView);
        float dx;
        if (rect.width() <= viewWidth) {
            dx = (viewWidth - rect.width()) / 2f - rect.left;
        } else if (rect.left > 0f) {
            dx = -rect.left;
        } else if (rect.right < viewWidth) {
            dx = viewWidth - rect.right;
        } else {
            dx = 0f;
        }
        float dy;
        if (rect.height() <= viewHeight) {
            dy = (viewHeight - rect.height()) / 2f - rect.top;
        } else if (rect.top > 0f) {
            dy = -rect.top;
        } else if (rect.bottom < viewHeight) {
            dy = viewHeight - rect.bottom;
        } else {
            dy = 0f;
        }
        suppMatrix.postTranslate(dx, dy);
    }

    /** Corrects suppMatrix against the edges and hands it to the view. */
    public final void checkAndDisplayMatrix() {
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            checkBounds(getDisplayRect(suppMatrix, drawable));
        }
        drawMatrix.set(suppMatrix);
        imageView.setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && currentFlingRunnable != null) {
            // A new touch stops a running fling.
            currentFlingRunnable.scroller.forceFinished(true);
            currentFlingRunnable = null;
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
