/*
 * Turns raw touch events into drags, flings and parent-intercept decisions for a PhotoAttacher,
 * with PhotoScaleListener attached to its ScaleGestureDetector. handleTouch follows one active
 * pointer id and recomputes its index after every event, so getActiveX and getActiveY read the
 * index left by the previous event. A down starts a VelocityTracker. Moves past touch slop
 * translate baseMatrix and update edge flags in AttacherState. An up may post a FlingRunnable, and
 * both up and cancel recycle the tracker.
 */
package app.gif2;

import android.content.Context;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import kotlin.Result;
import kotlin.ResultKt;

public final class TouchGestureHandler {
    /**
     * -1 means no pointer is tracked; it is mapped to pointer id 0 when the index is recomputed.
     */
    public int activePointerId;
    /**
     * Set at the end of each handleTouch call and read by the next one; -1 when the id is absent
     * from that event.
     */
    public int activePointerIndex;
    /**
     * Becomes true once movement passes touchSlop and stays true until the next down.
     */
    public boolean isDragging;
    /**
     * Stays at the down point until dragging starts, so the slop check measures total distance
     * from there.
     */
    public float lastX;
    public float lastY;
    public final PhotoAttacher photoView;
    public final ScaleGestureDetector scaleDetector;
    public boolean scaleInProgress;
    public final float touchSlop;
    public VelocityTracker velocityTracker;
    public final float minFlingVelocity;

    public TouchGestureHandler(Context context, PhotoAttacher photoAttacher) {
        this.photoView = photoAttacher;
        this.activePointerId = -1;
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        this.touchSlop = viewConfiguration.getScaledTouchSlop();
        this.minFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
        ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(context,
                new PhotoScaleListener(this));
        this.scaleDetector = scaleGestureDetector;
        // Initial value. It is read again from the detector on every touch event.
        this.scaleInProgress = scaleGestureDetector.isInProgress();
    }

    // Falls back to the primary pointer's X when the active pointer index is invalid.
    public final float getActiveX(MotionEvent motionEvent) {
        Object result;
        // Any throwable from the indexed read, e.g. for index -1, is wrapped as a kotlin Result
        // failure rather than propagated.
        try {
            result = Float.valueOf(motionEvent.getX(this.activePointerIndex));
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        Throwable failure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        return ((Number) (failure != null ? Float.valueOf(motionEvent.getX()) : result)).floatValue();
    }

    // Falls back to the primary pointer's Y when the active pointer index is invalid.
    public final float getActiveY(MotionEvent motionEvent) {
        Object result;
        try {
            result = Float.valueOf(motionEvent.getY(this.activePointerIndex));
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        Throwable failure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        return ((Number) (failure != null ? Float.valueOf(motionEvent.getY()) : result)).floatValue();
    }

    public final void handleTouch(MotionEvent motionEvent) {
        this.scaleInProgress = this.scaleDetector.isInProgress();
        // Masking with 255 drops the pointer index bits, leaving ACTION_DOWN 0, UP 1, MOVE 2,
        // CANCEL 3 and POINTER_UP 6.
        switch (motionEvent.getAction() & 255) {
            case 0:
                this.activePointerId = motionEvent.getPointerId(0);
                VelocityTracker velocityTrackerObtain = VelocityTracker.obtain();
                velocityTrackerObtain.addMovement(motionEvent);
                this.velocityTracker = velocityTrackerObtain;
                this.lastX = getActiveX(motionEvent);
                this.lastY = getActiveY(motionEvent);
                this.isDragging = false;
                break;
            case 1:
                this.activePointerId = -1;
                // Only a gesture that became a drag can fling, and only if a tracker exists.
                if (this.isDragging) {
                    VelocityTracker velocityTracker = this.velocityTracker;
                    if (velocityTracker != null) {
                        this.lastX = getActiveX(motionEvent);
                        this.lastY = getActiveY(motionEvent);
                        velocityTracker.addMovement(motionEvent);
                        velocityTracker.computeCurrentVelocity(1000);
                        float xVelocity = velocityTracker.getXVelocity();
                        float yVelocity = velocityTracker.getYVelocity();
                        // The faster axis decides: velocities -300 and 1200 px/s with a minimum of
                        // 150 give 1200, which starts a fling.
                        if (Math.max(Math.abs(xVelocity), Math.abs(yVelocity)) >= this.minFlingVelocity) {
                            PhotoAttacher photoAttacher = this.photoView.scaleHelper.attacher;
                            FlingRunnable flingRunnable = new FlingRunnable(photoAttacher.imageView.getContext(), photoAttacher);
                            // Velocities are negated for FlingRunnable.fling; the runnable is
                            // stored on the attacher and posted only when fling returns true.
                            if (flingRunnable.fling((int) (-xVelocity), (int) (-yVelocity))) {
                                photoAttacher.flinger = flingRunnable;
                                photoAttacher.imageView.post(flingRunnable);
                            }
                        }
                    }
                }
                // The tracker is recycled on every up, whether or not a fling started.
                VelocityTracker velocityTracker2 = this.velocityTracker;
                if (velocityTracker2 != null) {
                    this.velocityTracker = null;
                    velocityTracker2.recycle();
                }
                break;
            case 2:
                float activeX = getActiveX(motionEvent);
                float activeY = getActiveY(motionEvent);
                float dx = activeX - this.lastX;
                float dy = activeY - this.lastY;
                if (!this.isDragging) {
                    // Euclidean distance against slop: dx 6 and dy 6 give about 8.49, which passes
                    // a slop of 8.
                    this.isDragging = Math.sqrt((double) ((dy * dy) + (dx * dx))) >= ((double) this.touchSlop);
                }
                if (this.isDragging) {
                    AttacherState attacherState = this.photoView.scaleHelper;
                    int pointerCount = motionEvent.getPointerCount();
                    PhotoAttacher photoAttacher2 = attacherState.attacher;
                    // Tracks which image edges have been reached so the parent may take over the drag.
                    edgeCheck:
                    {
                        // No translation or edge bookkeeping happens while the attacher's gesture
                        // helper reports a pinch in progress.
                        if (!photoAttacher2.gestureHelper.scaleInProgress) {
                            photoAttacher2.baseMatrix.postTranslate(dx, dy);
                            PhotoView2 imageView = photoAttacher2.imageView;
                            RectF displayRect = photoAttacher2.getDisplayRect(imageView, photoAttacher2.suppMatrix);
                            photoAttacher2.fixTranslation(displayRect);
                            imageView.requestRender();
                            // Edge handling is single-pointer only; with two or more pointers this
                            // path makes no parent call.
                            if (pointerCount <= 1) {
                                ViewParent parent = imageView.getParent();
                                if (parent != null) {
                                    // When touchHandled is set or a pinch runs, the parent is told
                                    // not to intercept; otherwise the edge flags decide.
                                    if (!photoAttacher2.touchHandled && !photoAttacher2.gestureHelper.scaleInProgress) {
                                        float viewWidth = PhotoAttacher.getInnerWidth(imageView);
                                        // Bit 2 marks a leftward drag with content still past the
                                        // right edge, bit 1 a rightward drag with content past the
                                        // left, bit 8 an upward drag with content below, and bit 4
                                        // a downward drag with content above. Setting a bit resets
                                        // the counter and exits edgeCheck, skipping the remaining
                                        // checks and the parent update.
                                        if (dx <= -1.0f) {
                                            if (displayRect.right > viewWidth) {
                                                attacherState.horizontalEdge |= 2;
                                                attacherState.verticalEdge = 0;
                                                break edgeCheck;
                                            }
                                            // With no content left on that side, the counter
                                            // grows; at 5 all flags clear, otherwise only this
                                            // direction's bit clears. The horizontal and vertical
                                            // checks can both bump it in one move.
                                            attacherState.horizontalEdge = ++attacherState.verticalEdge >= 5 ? 0 : attacherState.horizontalEdge & ~2;
                                        } else if (dx >= 1.0f) {
                                            if (displayRect.left < 0.0f) {
                                                attacherState.horizontalEdge |= 1;
                                                attacherState.verticalEdge = 0;
                                                break edgeCheck;
                                            }
                                            attacherState.horizontalEdge = ++attacherState.verticalEdge >= 5 ? 0 : attacherState.horizontalEdge & ~1;
                                        }
                                        float viewHeight = PhotoAttacher.getInnerHeight(imageView);
                                        if (dy <= -1.0f) {
                                            if (displayRect.bottom > viewHeight) {
                                                attacherState.horizontalEdge |= 8;
                                                attacherState.verticalEdge = 0;
                                                break edgeCheck;
                                            }
                                            attacherState.horizontalEdge = ++attacherState.verticalEdge >= 5 ? 0 : attacherState.horizontalEdge & ~8;
                                        } else if (dy >= 1.0f) {
                                            if (displayRect.top < 0.0f) {
                                                attacherState.horizontalEdge |= 4;
                                                attacherState.verticalEdge = 0;
                                                break edgeCheck;
                                            }
                                            attacherState.horizontalEdge = ++attacherState.verticalEdge >= 5 ? 0 : attacherState.horizontalEdge & ~4;
                                        }
                                        // The parent may intercept again only once no edge flag is
                                        // set.
                                        if (attacherState.horizontalEdge == 0) {
                                            parent.requestDisallowInterceptTouchEvent(false);
                                        }
                                    } else {
                                        parent.requestDisallowInterceptTouchEvent(true);
                                    }
                                }
                            }
                        }
                    }
                    // Runs even after an early exit from edgeCheck, so the next delta starts from
                    // here.
                    this.lastX = activeX;
                    this.lastY = activeY;
                    VelocityTracker velocityTracker3 = this.velocityTracker;
                    if (velocityTracker3 != null) {
                        velocityTracker3.addMovement(motionEvent);
                    }
                }
                break;
            case 3:
                this.activePointerId = -1;
                VelocityTracker velocityTracker4 = this.velocityTracker;
                if (velocityTracker4 != null) {
                    this.velocityTracker = null;
                    velocityTracker4.recycle();
                }
                break;
            case 6:
                // Bits 8 to 15 of the action give the index of the lifted pointer.
                int pointerIndex = (motionEvent.getAction() & 65280) >> 8;
                if (motionEvent.getPointerId(pointerIndex) == this.activePointerId) {
                    // If the active pointer lifts, tracking moves to index 1 or 0, whichever
                    // remains, and the last point resets to it so the next move has no jump; e.g.
                    // lifting index 0 switches to index 1.
                    int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    this.activePointerId = motionEvent.getPointerId(newPointerIndex);
                    this.lastX = motionEvent.getX(newPointerIndex);
                    this.lastY = motionEvent.getY(newPointerIndex);
                }
                break;
            default:
                break;
        }
        // The id is mapped back to an index for the next event; findPointerIndex returns -1 when
        // the id is absent, and getActiveX and getActiveY then fall back.
        int pointerId = this.activePointerId;
        if (pointerId == -1) {
            pointerId = 0;
        }
        this.activePointerIndex = motionEvent.findPointerIndex(pointerId);
    }
}
