/*
 * Handles double and confirmed single taps for a PhotoAttacher. A double tap steps the zoom
 * through its minimum, medium and maximum scales around the tap point. A single tap calls the
 * attacher's click listener and reports whether it landed inside the displayed image.
 */
package app.gif2;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class DoubleTapListener implements GestureDetector.OnDoubleTapListener {
  public final PhotoAttacher attacher;

  public DoubleTapListener(PhotoAttacher attacher) {
    this.attacher = attacher;
  }

  @Override
  public final boolean onDoubleTapEvent(MotionEvent motionEvent) {
    return false;
  }

  // Cycles the zoom between the minimum, medium and maximum scale around the tap point.
  @Override
  public final boolean onDoubleTap(MotionEvent motionEvent) {
    PhotoAttacher target = this.attacher;
    try {
      float scale = target.getScale();
      float minScale;
      float postScale;
      float x = motionEvent.getX();
      float y = motionEvent.getY();
      // The 0.001 tolerance covers a scale just under a target: with midScale 1.75 and a current
      // scale of 1.7495, the gap is 0.0005, so the tap jumps straight to maxScale instead of
      // making a near no-op zoom.
      if (scale < target.midScale) {
        minScale = target.midScale;
        if (!(minScale - scale > 0.001)) {
          minScale = target.maxScale;
        }
        target.setScale(minScale, x, y, true);
      } else if ((scale >= target.midScale) && (scale < target.maxScale)) {
        postScale = target.maxScale;
        if (!(postScale - scale > 0.001)) {
          postScale = target.minScale;
        }
        target.setScale(postScale,
            x, y, true);
      } else {
        target.setScale(target.minScale,
            x, y, true);
      }
    } catch (ArrayIndexOutOfBoundsException e) {
    }
    // An ArrayIndexOutOfBoundsException from the scale calls is dropped, and the double tap is
    // still reported as consumed.
    return true;
  }

  @Override
  public final boolean onSingleTapConfirmed(MotionEvent ev) {
    PhotoAttacher attacher = this.attacher;
    View.OnClickListener listener = attacher.clickListener;
    PhotoView2 imageView = attacher.imageView;
    if (listener != null) {
      listener.onClick(imageView);
    }

    // The click listener has already run, whatever follows. The translation is corrected and the
    // rectangle read again, so the hit test uses the corrected position.
    Matrix suppMatrix = attacher.suppMatrix;
    RectF t = attacher.getDisplayRect(imageView, suppMatrix);
    attacher.fixTranslation(t);
    return attacher.getDisplayRect(imageView, suppMatrix)
            .contains(ev.getX(), ev.getY());
  }
}
