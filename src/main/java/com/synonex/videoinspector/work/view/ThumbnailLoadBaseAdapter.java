/*
 * Base list adapter that starts with an empty list and owns one thumbnail loader. The loader's
 * memory cache is emptied each time the activity pauses. The scroll listener switches the loader's
 * pools and calls onDragStart.
 */
package com.synonex.videoinspector.work.view;

import android.os.Build;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.synonex.videoinspector.base.BaseActivityKt;
import com.synonex.videoinspector.view.CommonAdapter;

import app.media.ThumbnailLoader;
import app.media.ThumbnailLoader2;

import app.imagecache.LruMemoryCache;

import java.util.ArrayList;

public abstract class ThumbnailLoadBaseAdapter<T> extends CommonAdapter<T> {
   public final ThumbnailLoader thumbnailLoader;

   public ThumbnailLoadBaseAdapter(final BaseActivityKt baseActivityKt) {
      super(new ArrayList<T>());
      ThumbnailLoader thumbnailLoader;
      // API level 29 and above get ThumbnailLoader2, and older levels get ThumbnailLoader; both
      // are held as ThumbnailLoader.
      if (Build.VERSION.SDK_INT >= 29) {
         thumbnailLoader = new ThumbnailLoader2(baseActivityKt);
      }
      else {
         thumbnailLoader = new ThumbnailLoader(baseActivityKt);
      }
      this.thumbnailLoader = thumbnailLoader;
      // Reset the thumbnail cache state when the activity pauses
      baseActivityKt.getLifecycle().addObserver(new DefaultLifecycleObserver() {
         @Override
         public final void onPause(final LifecycleOwner lifecycleOwner) {
            final LruMemoryCache state = ThumbnailLoadBaseAdapter.this.thumbnailLoader.cache.getMemory();
            // The size counter is zeroed together with the map, so the count stays equal to the
            // entries held and the cache is empty after every pause.
            state.size = 0;
            state.map.clear();
         }
      });
   }

   /**
    * Called by the scroll listener when a drag starts from idle; it does nothing here.
    */
   public void onDragStart() {
   }
}
