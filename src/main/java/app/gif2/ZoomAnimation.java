/*
 * Animates a zoom from fromScale toward the target. It reposts itself on each animation frame of
 * the attacher's image view until the interpolated progress reaches 1.
 */
package app.gif2;

import android.graphics.Matrix;

public final class ZoomAnimation implements Runnable {
  public final PhotoAttacher attacher;
  public final float focusX;
  public final float focusY;
  public final float fromScale;
  public final float scaleDelta;
  public final long startTime;
  public final float duration;

  public ZoomAnimation(PhotoAttacher attacher, float fromScale, float toScale,
      float focusX, float focusY) {
    super();
    this.attacher = attacher;
    this.fromScale = fromScale;
    this.focusX = focusX;
    this.focusY = focusY;
    this.startTime = System.currentTimeMillis();
    // Duration is 90 ms times the relative change, but at least 90 ms. From 1 to 3 gives 2 / 1 =
    // 2, so 180 ms. From 1 to 1.5 gives 0.5, raised to 1, so 90 ms.
    this.scaleDelta = toScale - fromScale;
    float absDelta = Math.abs(this.scaleDelta);
    float estScale;
    if (absDelta > 0.01) {
      estScale = absDelta / Math.min(fromScale, toScale);
      estScale = Math.max(estScale, 1.0f);
    } else {
      estScale = 1.0f;
    }
    this.duration = 90 * estScale;
  }

  @Override
  public final void run() {
    float t = Math
        .min((System.currentTimeMillis() - this.startTime) * 1.0f / this.duration,
            1.0f);
    float s = this.attacher.interpolator.getInterpolation(t);
    float newScale = this.fromScale + this.scaleDelta * s;
    // Each frame applies the ratio of the wanted absolute scale to the current one, so the zoom
    // follows the curve instead of compounding per-frame factors.
    float delta = newScale / attacher.getScale();
    // scrolling stays true until the final frame; PhotoView2.requestRender defers drawing while
    // its attacher's scrolling flag is set.
    attacher.scrolling = true;
    PhotoAttacher holder = attacher.scaleHelper.attacher;
    // Growth stops once the scale reaches maxScale, while shrinking steps are always applied.
    if (holder.getScale() < holder.maxScale || delta < 1.0f) {
      holder.baseMatrix.postScale(delta, delta, this.focusX , this.focusY);
      Matrix m2 = holder.suppMatrix;
      PhotoView2 iv = holder.imageView;
      holder.fixTranslation(holder.getDisplayRect(iv, m2));
      iv.requestRender();
    }

    if (s < 1.0f) {
      this.attacher.imageView.postOnAnimation(this);
    } else {
      this.attacher.scrolling = false;
    }
  }
}
