/*
 * Hooks album loading into a LoaderManager. onCreateLoader builds an AlbumLoader from the held
 * activity and clears delivered. onLoadFinished then passes the album list to callbacks.listener
 * the first time results arrive for that loader; later results are not forwarded until a new
 * loader is created. The activity must be set before the loader is created, and while it is null,
 * results and resets are ignored.
 */
package com.synonex.videoinspector.photopick.internal.collector;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.synonex.videoinspector.photopick.internal.entity.Album;
import com.synonex.videoinspector.photopick.internal.loader.AlbumLoader;

import java.util.ArrayList;

import photoselection.SelectionCallbacks;

public final class AlbumCollector implements LoaderManager.LoaderCallbacks {
   public FragmentActivity activity;
   public LoaderManager loaderManager;
   public SelectionCallbacks callbacks;
   public boolean delivered;

   @Override
   public void onLoadFinished(Loader loader, Object data) {
      ArrayList<Album> albums = (ArrayList<Album>) data;
      if (this.activity != null) {
         // Albums are delivered only once per created loader.
         if (!this.delivered) {
            this.delivered = true;
            SelectionCallbacks callbacks = this.callbacks;
            if (callbacks != null) {
               callbacks.listener.invoke(albums);
            }
         }
      }
   }

   @Override
   public void onLoaderReset(Loader loader) {
      if (this.activity != null) {
         SelectionCallbacks callbacks = this.callbacks;
         if (callbacks != null) {
            // Runs on reset whether or not albums were delivered, and leaves delivered unchanged,
            // so a reset alone does not allow another delivery.
            callbacks.source.invoke();
         }
      }
   }

   @Override
   public Loader onCreateLoader(int id, Bundle args) {
      FragmentActivity activity = this.activity;
      if (activity == null) {
         throw new IllegalArgumentException("context must not be null");
      } else {
         this.delivered = false;
         return new AlbumLoader(activity);
      }
   }
}
