/*
 * Glide target bound to one non-null View. The Request lives in the view's tag under a fixed id,
 * and sizing goes through a CustomViewTargetSizer. getSize answers at once when the view is
 * measurable; otherwise it queues the callback and adds one SizeDetectorListener that answers on a
 * later pre-draw. onLoadCleared drops the listener and queue before calling the subclass hook.
 * Lifecycle callbacks are final no-ops.
 */
package app.target;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;

import java.util.ArrayList;

public abstract class ViewTarget implements Target {
    public final View view;
    public final CustomViewTargetSizer sizeDetector;

    /**
     * A null view is rejected here, so every method can use view without checks.
     */
    public ViewTarget(View view) {
        if (view == null) {
            throw new NullPointerException("Argument must not be null");
        } else {
            this.view = view;
            this.sizeDetector = new CustomViewTargetSizer(view);
        }
    }

    @Override
    public final String toString() {
        return "Target for: " + this.view;
    }

    @Override
    public final void setRequest(Request request) {
        // Kept on the view rather than in a field, so any ViewTarget wrapping this view reads the
        // same request back.
        this.view.setTag(2131296712, request);
    }

    @Override
    public final void getSize(SizeReadyCallback cb) {
        CustomViewTargetSizer sizer = this.sizeDetector;
        View view = sizer.view;
        int paddingHorizontal =  view.getPaddingLeft() + view.getPaddingRight();
        android.view.ViewGroup.LayoutParams mParams = view.getLayoutParams();
        int width;
        if (mParams != null) {
            width = mParams.width;
        } else {
            width = 0;
        }
        width = sizer.calculateDimension(view.getWidth(), width, paddingHorizontal);
        View mView = sizer.view;
        int paddingVertical = mView.getPaddingTop() + mView.getPaddingBottom();
        android.view.ViewGroup.LayoutParams mParams1 = mView.getLayoutParams();
        int height;
        if (mParams1 != null) {
            height = mParams1.height;
        } else {
            height = 0;
        }
        height = sizer.calculateDimension(mView.getHeight(), height, paddingVertical);
        // Positive sizes or Integer.MIN_VALUE count as ready, and the callback then runs
        // synchronously inside getSize.
        if ((width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE)) {
            ((SizeReadyCallback) cb).onSizeReady(width, height);
        } else {
            ArrayList cbLists = sizer.callbacks;
            // A callback is queued at most once, however often getSize is called with it.
            if (!cbLists.contains(cb)) {
                cbLists.add(cb);
            }

            // Only one listener is added per pending batch; SizeDetectorListener nulls this field
            // after answering, letting the next request add another.
            if (sizer.preDrawListener == null) {
                ViewTreeObserver observer =  mView.getViewTreeObserver();
                sizer.preDrawListener = new SizeDetectorListener(sizer);
                observer.addOnPreDrawListener(sizer.preDrawListener);
            }

        }
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        this.onResourceFailed();
    }

    public abstract void onResourceCleared();

    /**
     * Does nothing by default; onLoadFailed routes here and ignores its drawable.
     */
    public void onResourceFailed() {
    }

    @Override
    public final void removeCallback(SizeReadyCallback cb) {
        this.sizeDetector.callbacks.remove(cb);
    }

    @Override
    public final Request getRequest() {
        Object tag = this.view.getTag(2131296712);
        Request request;
        if (tag != null) {
            if (tag instanceof Request) {
                request = (Request)tag;
            } else {
                // Any other object under this tag id is rejected instead of being returned as a
                // Request.
                throw new IllegalArgumentException("You must not pass non-R.id ids to setTag(id)");
            }
        } else {
            request = null;
        }

        return request;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        CustomViewTargetSizer sizer = this.sizeDetector;
        ViewTreeObserver viewTreeObv = sizer.view.getViewTreeObserver();
        // Checked first because removing from a dead observer throws.
        if (viewTreeObv.isAlive()) {
            viewTreeObv.removeOnPreDrawListener(sizer.preDrawListener);
        }

        // Dropping the listener and queue means callbacks from the cleared load never fire.
        sizer.preDrawListener = null;
        sizer.callbacks.clear();
        this.onResourceCleared();
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onDestroy() {
    }
}
