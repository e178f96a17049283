/*
 * Drives a fling for a zoomable image by wrapping an OverScroller for one of two owner types,
 * PhotoAttacher (mode 0) or ZoomAttacher (mode 1). fling measures the image's display rectangle
 * against the view's inner size, derives scroll bounds and seeds lastX and lastY. run then steps
 * the scroller, translates the owner's matrix by the change since the last step and reposts itself
 * on the image view's animation queue. fling has to be called before run is first posted, since
 * run reads the starting position fling stores. When the scroller finishes, run clears the owner's
 * reference to this runnable.
 */
package app.gif2;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.OverScroller;

import zoom.ZoomAttacher;

public final class FlingRunnable implements Runnable {
    public int lastX;
    public int lastY;
    public final int mode;
    public final View.OnTouchListener owner;
    public final OverScroller scroller;

    public FlingRunnable(Context context, PhotoAttacher owner) {
        this.mode = 0;
        this.owner = owner;
        this.scroller = new OverScroller(context);
    }

    public FlingRunnable(ZoomAttacher owner, Context context) {
        this.mode = 1;
        this.owner = owner;
        this.scroller = new OverScroller(context);
    }

    public final boolean fling(int velocityX, int velocityY) {
        boolean shouldMove = true;
        switch (mode) {
            case 0:
                PhotoAttacher owner = (PhotoAttacher)this.owner;
                OverScroller scroller = this.scroller;
                Matrix imageMatrix = owner.suppMatrix;
                PhotoView2 imageView = owner.imageView;
                // Bounds are corrected first and the rectangle is fetched again, because
                // fixTranslation shifts the matrix that getDisplayRect maps through.
                owner.fixTranslation(owner.getDisplayRect(imageView, imageMatrix));

                RectF rect = owner.getDisplayRect(imageView, imageMatrix);

                final int viewWidth = PhotoAttacher.getInnerWidth(imageView);
                final int viewHeight = PhotoAttacher.getInnerHeight(imageView);
                // Scroll coordinates are the negated rectangle offset. Example: an image 1500 wide
                // in a 1000-wide view with left at -200 gives startX 200 and a range of 0 to 500;
                // an image no wider than the view pins the range to startX, so it cannot move
                // horizontally.
                int startX = Math.round(-rect.left);
                int minX;
                int maxX;
                int minY;
                int maxY;
                if (viewWidth < rect.width()) {
                    maxX = Math.round(rect.width() - viewWidth);
                    minX = 0;
                } else {
                    minX = startX;
                    maxX = startX;
                }

                int startY = Math.round(-rect.top);
                if (viewHeight < rect.height()) {
                    maxY = Math.round(rect.height() - viewHeight);
                    minY = 0;
                } else {
                    minY = startY;
                    maxY = startY;
                }

                lastX = startX;
                lastY = startY;
                // The fling is skipped and false returned only when both start coordinates already
                // equal their maxima.
                if (startX == maxX && startY == maxY) {
                    shouldMove = false;
                } else {
                    scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, 0, 0);
                }
                break;
            case 1:
                ZoomAttacher owner2 = (ZoomAttacher)this.owner;
                OverScroller scroller2 = this.scroller;
                Matrix imageMatrix2 = owner2.suppMatrix;
                ImageView imageView2 = owner2.imageView;

                Drawable drawable = imageView2.getDrawable();
                // A missing drawable yields no rectangle; the second lookup returns false in that
                // case before any bounds are computed.
                RectF rect2 = drawable == null ? null : owner2.getDisplayRect(imageMatrix2, drawable);
                    if (rect2 != null) {
                        owner2.checkBounds(rect2);
                    }

                    Drawable drawable2 = imageView2.getDrawable();
                    rect2 = drawable2 == null ? null : owner2.getDisplayRect(imageMatrix2, drawable2);
                    if (rect2 == null) {
                        return false;
                    } else {
                        final int viewWidth2 = ZoomAttacher.getImageViewWidth(imageView2);
                        final int viewHeight2 = ZoomAttacher.getImageViewHeight(imageView2);
                        int startX2 = Math.round(-rect2.left);
                        int minX2;
                        int maxX2;
                        if ((float)viewWidth2 < rect2.width()) {
                            maxX2 = Math.round(rect2.width() - (float)viewWidth2);
                            minX2 = 0;
                        } else {
                            maxX2 = startX2;
                            minX2 = startX2;
                        }

                        int startY2 = Math.round(-rect2.top);
                        int minY2;
                        int maxY2;
                        if ((float)viewHeight2 < rect2.height()) {
                            maxY2 = Math.round(rect2.height() - (float)viewHeight2);
                            minY2 = 0;
                        } else {
                            maxY2 = startY2;
                            minY2 = startY2;
                        }

                        lastX = startX2;
                        lastY = startY2;
                        if (startX2 != maxX2 || startY2 != maxY2) {
                            scroller2.fling(startX2, startY2, velocityX, velocityY, minX2, maxX2, minY2, maxY2, 0, 0);
                        } else
                            shouldMove = false;
                    }

                return shouldMove;
        }
        return shouldMove;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                OverScroller scroller = this.scroller;
                PhotoAttacher owner = (PhotoAttacher)this.owner;
                // computeScrollOffset advances the scroller; once it reports nothing left, the
                // owner's flinger is cleared and the loop stops because nothing is reposted.
                if (scroller.isFinished() || !scroller.computeScrollOffset()) {
                    owner.flinger = null;
                } else {
                    final int newX = scroller.getCurrX();
                    final int newY = scroller.getCurrY();
                    // The matrix moves by the opposite of the scroll delta: scrolling from 200 to
                    // 230 shifts the image 30 pixels left.
                    owner.baseMatrix.postTranslate((float)(lastX - newX), (float)(lastY - newY));

                    Matrix imageMatrix = owner.suppMatrix;
                    PhotoView2 imageView = owner.imageView;

                    // Each step is re-clamped to the view edges before rendering, and lastX and
                    // lastY are updated so the next frame moves only by the new increment.
                    owner.fixTranslation(owner.getDisplayRect(imageView, imageMatrix));
                    imageView.requestRender();
                    lastX = newX;
                    lastY = newY;
                    imageView.postOnAnimation(this);
                }
                break;
            case 1:
                OverScroller scroller2 = this.scroller;
                ZoomAttacher owner2 = (ZoomAttacher)this.owner;
                if (scroller2.isFinished() || !scroller2.computeScrollOffset()) {
                    owner2.currentFlingRunnable = null;
                } else {
                    final int newX2 = scroller2.getCurrX();
                    final int newY2 = scroller2.getCurrY();
                    // Mode 1 translates the supplementary matrix and leaves clamping and display
                    // to the owner's checkAndDisplayMatrix.
                    owner2.suppMatrix.postTranslate((float) (lastX - newX2), (float) (lastY - newY2));

                    owner2.checkAndDisplayMatrix();

                    lastX = newX2;
                    lastY = newY2;
                    owner2.imageView.postOnAnimation(this);
                }
                break;
        }
    }
}
