/*
 * Turns pinch gestures into zoom on the handler's PhotoAttacher: zoomEnabled is true from scale
 * begin to scale end. Each step post-scales baseMatrix around the focus, corrects translation and
 * requests a render.
 */
package app.gif2;

import android.view.ScaleGestureDetector;

public final class PhotoScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final TouchGestureHandler handler;

    public PhotoScaleListener(TouchGestureHandler touchGestureHandler) {
        this.handler = touchGestureHandler;
    }

    @Override // android.view.ScaleGestureDetector.SimpleOnScaleGestureListener, android.view.ScaleGestureDetector.OnScaleGestureListener
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        this.handler.photoView.zoomEnabled = true;
        return true;
    }

    @Override // android.view.ScaleGestureDetector.SimpleOnScaleGestureListener, android.view.ScaleGestureDetector.OnScaleGestureListener
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        float scaleFactor = scaleGestureDetector.getScaleFactor();
        // Returning false for NaN or infinite factors tells ScaleGestureDetector the event was not
        // handled, so it keeps accumulating movement.
        if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
            return false;
        }
        // A negative factor changes nothing but still counts as handled.
        if (scaleFactor >= 0.0f) {
            AttacherState attacherState = this.handler.photoView.scaleHelper;
            float focusX = scaleGestureDetector.getFocusX();
            float focusY = scaleGestureDetector.getFocusY();
            PhotoAttacher photoAttacher = attacherState.attacher;
            // Zooming in stops once the scale reaches maxScale, zooming out is not limited here,
            // and one step can overshoot: scale 3.9, max 4 and factor 1.2 give 4.68.
            if (photoAttacher.getScale() < photoAttacher.maxScale || scaleFactor < 1.0f) {
                photoAttacher.baseMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
                photoAttacher.fixTranslation(photoAttacher.getDisplayRect(photoAttacher.imageView, photoAttacher.suppMatrix));
                photoAttacher.imageView.requestRender();
            }
        }
        return true;
    }

    @Override // android.view.ScaleGestureDetector.SimpleOnScaleGestureListener, android.view.ScaleGestureDetector.OnScaleGestureListener
    public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
        this.handler.photoView.zoomEnabled = false;
    }
}
