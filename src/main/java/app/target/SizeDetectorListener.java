/*
 * Pre-draw listener that finishes deferred size requests. On each pre-draw it measures the sizer's
 * view and, once both dimensions are usable, calls every queued SizeReadyCallback, unregisters
 * itself from the view tree and empties the queue. type selects the sizer class, 0 for
 * CustomViewTargetSizer and 1 for ViewTargetSizer, and both branches run the same steps on that
 * sizer's view, callbacks and preDrawListener fields. ViewTarget.getSize registers it and
 * ViewTarget.onLoadCleared removes it.
 */
package app.target;

import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import com.bumptech.glide.request.target.SizeReadyCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 *尺寸检测器监听器
 */
public final class SizeDetectorListener implements ViewTreeObserver.OnPreDrawListener {
    /**
     * Weak so the listener left in the view tree does not keep the sizer alive; a cleared
     * reference makes onPreDraw do nothing.
     */
    public final WeakReference targetRef;
    /**
     * Set only by the constructor: 0 picks the first switch branch, any other value the default
     * branch.
     */
    public final int type;

    public SizeDetectorListener(CustomViewTargetSizer targetSizer) {
        this.type = 0;
        this.targetRef = new WeakReference(targetSizer);
    }

    public SizeDetectorListener(ViewTargetSizer viewTargetSizer) {
        this.type = 1;
        this.targetRef = new WeakReference(viewTargetSizer);
    }


    @Override
    public final boolean onPreDraw() {
        int width;
        int height;
        int paddingVertical;
        int layoutSize;
        switch (type) {
            case 0: {
                if (Log.isLoggable("CustomViewTarget", 2)) {
                    Log.v("CustomViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
                }

                CustomViewTargetSizer sizer = (CustomViewTargetSizer) targetRef.get();
                if (sizer != null) {

                    ArrayList callbacks = sizer.callbacks;
                    // An empty queue means no request waits, so no measuring is done.
                    if (!callbacks.isEmpty()) {

                        View view = sizer.view;
                        int paddingHorizontal = view.getPaddingLeft() + view.getPaddingRight();
                        android.view.ViewGroup.LayoutParams params = view.getLayoutParams();
                        int size;
                        // Without layout params, the declared size passed to calculateDimension is
                        // 0.
                        if (params != null) {
                            size = params.width;
                        } else {
                            size = 0;
                        }

                        width = sizer.calculateDimension(view.getWidth(), size, paddingHorizontal);
                        paddingVertical = view.getPaddingTop() + view.getPaddingBottom();
                        params = view.getLayoutParams();
                        if (params != null) {
                            size = params.height;
                        } else {
                            size = 0;
                        }

                        height = sizer.calculateDimension(view.getHeight(), size, paddingVertical);
                        // A dimension counts as ready when positive or Integer.MIN_VALUE. Width
                        // 300 with height 0 fails, so callbacks stay queued and the listener
                        // retries on the next pre-draw.
                        if ((width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE)) {
                            // Callbacks run over a copy, so one that calls removeCallback on this
                            // queue does not break the iteration.
                            ArrayList snapshot = new ArrayList(callbacks);
                            Iterator iterator = snapshot.iterator();

                            while (iterator.hasNext()) {
                                SizeReadyCallback callback = (SizeReadyCallback) iterator.next();
                                ((SizeReadyCallback) callback).onSizeReady(width, height);
                            }


                            ViewTreeObserver observer = view.getViewTreeObserver();
                            // Removing from an observer that is no longer alive throws, so the
                            // live check comes first.
                            if (observer.isAlive()) {
                                observer.removeOnPreDrawListener(sizer.preDrawListener);
                            }

                            // Nulling the field lets getSize register a fresh listener for the
                            // next request.
                            sizer.preDrawListener = null;
                            callbacks.clear();
                        }
                    }
                }

                // Returns true in every case so the pending draw is never cancelled.
                return true;
            }
            default: {
                if (Log.isLoggable("ViewTarget", 2)) {
                    Log.v("ViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
                }

                // Same steps as the first branch, applied to a ViewTargetSizer.
                ViewTargetSizer sizer = (ViewTargetSizer) targetRef.get();
                if (sizer != null) {
                    ArrayList callbacks = sizer.callbacks;
                    if (!callbacks.isEmpty()) {
                        View view = sizer.view;
                        int paddingHorizontal = view.getPaddingLeft() + view.getPaddingRight();
                        android.view.ViewGroup.LayoutParams widthParams = view.getLayoutParams();
                        if (widthParams != null) {
                            layoutSize = widthParams.width;
                        } else {
                            layoutSize = 0;
                        }

                        width = sizer.calculateDimension(view.getWidth(), layoutSize, paddingHorizontal);
                        paddingVertical = view.getPaddingTop() + view.getPaddingBottom();
                        android.view.ViewGroup.LayoutParams heightParams = view.getLayoutParams();
                        if (heightParams != null) {
                            height = heightParams.height;
                        } else {
                            height = 0;
                        }

                        height = sizer.calculateDimension(view.getHeight(), height, paddingVertical);
                        // Same readiness rule as above; here height first holds the layout height
                        // and is then reused for the computed one.
                        if ((width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE)) {
                            ArrayList snapshot = new ArrayList(callbacks);
                            Iterator iterator = snapshot.iterator();

                            while (iterator.hasNext()) {
                                SizeReadyCallback callback = (SizeReadyCallback) iterator.next();
                                ((SizeReadyCallback) callback).onSizeReady(width, height);
                            }


                            android.view.ViewTreeObserver observer = view.getViewTreeObserver();
                            if (observer.isAlive()) {
                                observer.removeOnPreDrawListener(sizer.preDrawListener);
                            }

                            sizer.preDrawListener = null;
                            callbacks.clear();
                        }
                    }
                }

                return true;
            }
        }
    }
}
