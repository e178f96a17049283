/*
 * Creates a GifImageLoader when the LoaderManager asks for one, and hands its finished list to the
 * owning WorkViewModel. The caller must set loaderManager, contextRef and viewModel before the
 * loader starts. The context is held only weakly. A load that finishes after the context is gone
 * is dropped without teardown. A delivered load is followed by release(), which makes each
 * collector a one-shot: it drops the callback, destroys the loader and clears the reference.
 * WorkViewModel.onCleared also calls release().
 */
package com.synonex.videoinspector.work;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.media3.common.util.c_2;

import app.log3.LogConfig;
import app.media.Logger;
import app.common.StringFormat;
import app.work.GifMediaItem;
import app.work.WorkCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class GifImageCollector implements LoaderManager.LoaderCallbacks<ArrayList<GifMediaItem>> {
    public final int loaderId;
    public boolean loading;
    public LoaderManager loaderManager;
    public WeakReference<Context> contextRef;
    public WorkCallback viewModel;

    public GifImageCollector() {
        this.loaderId = -1033351626;
    }

    /**
     * Nulls viewModel first, so a load that ends later can no longer reach the model. The manager
     * is nulled after destroying the loader, so a second call skips destroyLoader and only clears
     * the already empty reference.
     */
    public final void release() {
        String message = "onDestroy id = " + loaderId;
        LogConfig logConfig = Logger.config;
        Logger.v("GifImageCollector", message);
        viewModel = null;
        if (loaderManager != null) {
            loaderManager.destroyLoader(loaderId);
            loaderManager = null;
        }
        if (contextRef != null) {
            contextRef.clear();
        }
    }

    @Override
    public final void onLoaderReset(@NonNull Loader<ArrayList<GifMediaItem>> loader) {

    }

    @NonNull
    @Override
    public final Loader<ArrayList<GifMediaItem>> onCreateLoader(int id, @Nullable Bundle args) {
        String message = StringFormat.concat("onCreateLoader id = ", id);
        LogConfig logConfig = Logger.config;
        Logger.v("GifImageCollector", message);
        // A loader needs a live context; if the reference was never set or has been collected,
        // creation fails with IllegalArgumentException.
        Context context = contextRef == null ? null : contextRef.get();
        if (context != null) {
            return new GifImageLoader(context);
        }
        throw new IllegalArgumentException("context must not be null");
    }

    @Override
    public final void onLoadFinished(@NonNull Loader<ArrayList<GifMediaItem>> loader, ArrayList<GifMediaItem> data) {
        // Without a live context the result is ignored and release() is not called, so the loader
        // stays registered.
        Context context = contextRef == null ? null : contextRef.get();
        if (context != null) {
            // A null result is replaced by an empty list, so the log reports 0 and the model never
            // receives null.
            if (data == null) {
                data = new ArrayList<>();
            }
            // 加载结束
            String message = StringFormat.concat("load finish size:", data.size());
            LogConfig logConfig = Logger.config;
            Logger.v("GifImageCollector", message);
            if (viewModel != null) {
                // The cast assumes the callback is a WorkViewModel; any other WorkCallback
                // implementation would throw ClassCastException here.
                WorkViewModel model = (WorkViewModel) viewModel;
                c_2.C("load image size:", data.size(), "WorkViewModel");
                model.images = data;
            }
            // Tearing down right after delivery means one collector serves a single load.
            release();
        }
    }
}
