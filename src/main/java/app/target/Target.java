/*
 * Target contract: it reports its size through SizeReadyCallback and stores its Request. It
 * receives load start, ready, failure and clear events, plus the lifecycle callbacks inherited
 * from LifecycleListener.
 */
package app.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.manager.LifecycleListener;

/**
 * 目标
 *
 */
public interface Target extends LifecycleListener {
    void getSize(SizeReadyCallback sizecallback);

    void setRequest(Request request);

    void onResourceReady(Object obj, Transition transition);

    void onLoadFailed(Drawable errorDraw);

    void removeCallback(SizeReadyCallback cb);

    Request getRequest();

    void onLoadStarted(Drawable placeholder);

    void onLoadCleared(Drawable placeholder);
}
