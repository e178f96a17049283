/*
 * Lets an image view drop its picture when detached and load it again when reattached, driven by
 * two view tags: an ImageTag holding the url and placeholder, and a Boolean detached flag. On
 * detach, when detachResetDrawable is set and the url is non-empty, the Glide request and drawable
 * are cleared. That happens while CertificateResolver.suppressReset is true, so setImageDrawable
 * keeps the tags, and the view is then marked detached. On attach, a marked view shows the
 * drawable cached in memory for its url, or else the placeholder while a new load starts on the
 * main thread. The flag is then cleared.
 */
package com.synonex.videoinspector.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.AttributeSet;

import activityresult.AppContext;

import circlecrop.CircleCropTransformation;

import com.bumptech.glide.c_2;
import com.bumptech.glide.RequestManager;
import com.synonex.videoinspector.common.R;

import app.imagecache.LruMemoryCache;
import imagecache.ImageLoadCallback;
import imagecache.ImageLoadTask;
import imagecache.ImageTag;

import imageloader.CertificateResolver;

import java.lang.ref.WeakReference;

import app.media.Logger;

import threading.AppThreadUtils;

import app.util2.ResultKt;
import com.bumptech.glide.Glide;

public class RecycleImageView extends YYImageView {

    /**
     * Defaults to false, so a detach keeps the image unless setDetachResetDrawableFlag(true) was
     * called.
     */
    public boolean detachResetDrawable = false;

    public RecycleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public RecycleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isPressEnabled() {
        return false;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reload an image that was released when the view was detached, from the memory cache if possible.

        AppContext appContext = AppContext.instance;
        // A missing or non-Boolean tag leaves the view untouched.
        Object object = getTag(R.id.generic_tag_image_is_detached);
        if (object instanceof Boolean) {
            boolean isDetached = ((Boolean) object).booleanValue();
            if (isDetached) {
                object = getTag(R.id.generic_tag_image_view);
                if (object instanceof ImageTag) {
                    ImageTag tag = (ImageTag) object;
                    String url = tag.url;
                    // With a null or empty url nothing is reloaded and the detached flag is left
                    // set.
                    if (!ResultKt.isNullOrEmpty(url)) {
                        int placeholderRes = tag.placeholderRes;

                        if (url != null) {
                            BitmapDrawable memorizedBitmap = null;
                            // When c_2.A(url) is true the memory cache is skipped and the url is
                            // always loaded again.
                            boolean skipCache = c_2.A(url);
                            if (!skipCache) {
                                LruMemoryCache albumLoadState = CertificateResolver.getInstance().albumLoadState;
                                // A cache that is not yet created counts as a miss.
                                memorizedBitmap = albumLoadState != null ? (BitmapDrawable) albumLoadState.get(url) : null;
                            }
                            if (memorizedBitmap == null) {
                                setImageResource(placeholderRes);
                                // The load callback holds the view only through a weak reference,
                                // so a pending load does not keep a discarded view reachable.
                                WeakReference<RecycleImageView> holder = new WeakReference<>(this);

                                // re-apply ImageTag change
                                ImageTag newTag = new ImageTag();
                                newTag.url = url;
                                newTag.placeholderRes = placeholderRes;
                                setTag(R.id.generic_tag_image_view, newTag);
                                ImageLoadCallback listener = new ImageLoadCallback(url, holder, placeholderRes);

                                CircleCropTransformation[] transformations = new CircleCropTransformation[0];
                                if (!ResultKt.isNullOrEmpty(url)) {
                                    Thread currentThread = Thread.currentThread();
                                    // The main thread is looked up from the main looper once and
                                    // cached in AppThreadUtils for later calls.
                                    if (AppThreadUtils.mainThread == null) {
                                        Looper mainLooper = Looper.getMainLooper();
                                        if (mainLooper != null) {
                                            AppThreadUtils.mainThread = mainLooper.getThread();
                                        }
                                    }
                                    // On the main thread the load starts directly; from any other
                                    // thread the same arguments are posted to it as an
                                    // ImageLoadTask.
                                    boolean isUiThread = AppThreadUtils.mainThread == currentThread;
                                    if (isUiThread) {
                                        RecycleImageView view = this;
                                        CertificateResolver.loadUrl(getContext(), view, url, listener, true, false, transformations);
                                    } else {
                                        AppThreadUtils.runOnUiThread(new ImageLoadTask(this, url, listener, transformations));
                                    }
                                }
                            } else {
                                // On a cache hit, any request tied to this view is cancelled
                                // through CertificateResolver and the cached drawable is shown at
                                // once, with no load started.
                                CertificateResolver.cancel(this);

                                setImageDrawable(memorizedBitmap);

                                {
                                    // re-apply ImageTag change
                                    ImageTag newTag = new ImageTag();
                                    newTag.url = url;
                                    newTag.placeholderRes = placeholderRes;
                                    setTag(R.id.generic_tag_image_view, newTag);
                                }
                            }
                        }
                        // clear detach tag
                        setTag(R.id.generic_tag_image_is_detached, false);
                    }
                }
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Release the image of a tagged view and mark it, so that onAttachedToWindow loads it again.
        if (detachResetDrawable) {
            Object object = getTag(R.id.generic_tag_image_view);
            if (object instanceof ImageTag) {
                ImageTag tag = (ImageTag) object;
                String url = tag.url;
                if (!ResultKt.isNullOrEmpty(url)) {

                    AppContext appContext = AppContext.instance;

                    // The flag must be raised before both clear calls so that
                    // setImageDrawable(null) on this view leaves the ImageTag in place for the
                    // next attach; it is lowered right after.
                    CertificateResolver.suppressReset = true;
                    Context ctx = appContext.context;
                    RequestManager requestManager = Glide.with(ctx);
                    requestManager.clear(this);
                    setImageDrawable(null);
                    CertificateResolver.suppressReset = false;

                    // The mark is set last, and only when a url was present, so onAttachedToWindow
                    // reloads only views that actually lost their image.
                    setTag(R.id.generic_tag_image_is_detached, true);
                }
            }
        }
        getDrawable();
        super.onDetachedFromWindow();
    }

    public void setDetachResetDrawableFlag(boolean detachResetDrawable) {
        this.detachResetDrawable = detachResetDrawable;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Only Exceptions are caught here; Errors still propagate.
        try {
            super.onDraw(canvas);
        } catch (Exception exception) {
            Logger.logThrowable("RecycleImageView", exception);
        }
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        boolean isClearTransaction = CertificateResolver.suppressReset;
        // Tracing the cases: a non-null drawable never touches the tags; null with suppressReset
        // true keeps them; null with suppressReset false removes the ImageTag and clears the
        // detached flag, so a later attach reloads nothing.
        if (!isClearTransaction || drawable != null) {
            if (drawable == null) {
                // a null drawable set outside of a detach drops the image tags
                {
                    setTag(R.id.generic_tag_image_view, null);
                    setTag(R.id.generic_tag_image_is_detached, false);
                }
            }
        }
    }
}
