/*
 * Loads one album's media through a LoaderManager. loadAlbum packs the album into a Bundle under
 * "target_album". onCreateLoader reads it back and builds an AlbumMediaLoader with the
 * withDuration flag. onLoadFinished forwards the result list to listener. The context is held
 * through a WeakReference; once it is cleared, creating a loader throws and results are dropped.
 * Every call uses the same loaderId, so each new album replaces the previous query.
 */
package com.synonex.videoinspector.photopick.internal.collector;

import android.content.Context;
import android.os.Bundle;

import androidx.core.os.BundleCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.synonex.videoinspector.photopick.internal.entity.Album;
import com.synonex.videoinspector.photopick.internal.loader.AlbumMediaLoader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import photoselection.SelectionListener;

import app.util2.AppUtils;

public final class ImageCollector implements LoaderManager.LoaderCallbacks {
   public final boolean withDuration;
   public LoaderManager loaderManager;
   public WeakReference<Context> contextRef;
   public SelectionListener listener;
   public int loaderId;
   public boolean started;

   public ImageCollector(boolean withDuration) {
      this.withDuration = withDuration;
   }

   public final void loadAlbum(Album album) {
      Bundle bundle = new Bundle();
      bundle.putParcelable("target_album", album);
      LoaderManager manager = this.loaderManager;
      // With no loaderManager set, the call does nothing and started stays false.
      if (manager != null) {
         // initLoader would reuse the existing loader and ignore the new bundle, so after the
         // first call restartLoader is needed for the new album to be queried.
         if (this.started) {
            manager.restartLoader(this.loaderId, bundle, this);
         } else {
            manager.initLoader(this.loaderId, bundle, this);
            this.started = true;
         }
      }
   }

   @Override
   public void onLoaderReset(Loader loader) {
   }

   @Override
   public Loader onCreateLoader(int id, Bundle args) {
      String msg = "onCreateLoader id = " + id;
      AppUtils.logInfo("ImageCollector", msg);
      if (this.contextRef != null) {
         Context context = this.contextRef.get();
         if (context != null) {
            if (args != null) {
               Album album = BundleCompat.getParcelable(args, "target_album", Album.class);
               if (album != null) {
                  return new AlbumMediaLoader(context, album, this.withDuration);
               }
            }

            throw new IllegalArgumentException("album must not be null");
         }
      }

      throw new IllegalArgumentException("context must not be null");
   }

   @Override
   public void onLoadFinished(Loader loader, Object data) {
      ArrayList list = (ArrayList) data;
      if (this.contextRef != null) {
         Context context = this.contextRef.get();
         if (context != null) {
            // A null result is passed on as an empty list, so the listener never receives null.
            if (list == null) {
               list = new ArrayList();
            }

            String msg = "load finish size:" + list.size();
            AppUtils.logInfo("ImageCollector", msg);
            SelectionListener listener = this.listener;
            if (listener != null) {
               listener.onSelectionChanged(list);
            }
         }
      }
   }

   public void destroy() {
      String msg = "onDestroy id = " + this.loaderId;
      AppUtils.logInfo("ImageCollector", msg);
      if (this.loaderManager != null) {
         this.loaderManager.destroyLoader(this.loaderId);
      }

   }
}
