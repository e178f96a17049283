/*
 * Scroll listener that switches the adapter's thumbnail loader between its high and low pools as
 * the RecyclerView moves between idle, dragging and settling.
 */
package com.synonex.videoinspector.work.view;

import androidx.recyclerview.widget.RecyclerView;

public final class ThumbnailLoadBaseAdapter$observerOnScroll$1 extends RecyclerView.OnScrollListener {
   /**
    * Starts at 0 (idle), so the first drag counts as a drag that starts from idle.
    */
   public int previousState;
   public final ThumbnailLoadBaseAdapter adapter;

   public ThumbnailLoadBaseAdapter$observerOnScroll$1(final ThumbnailLoadBaseAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public final void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
      final ThumbnailLoadBaseAdapter adapter = this.adapter;
      // Low pool while settling, high pool when idle or dragging (except a drag starting from idle)
      updatePool: {
         if (newState != 0) {
            if (newState == 1) {
               final int previousState2 = this.previousState;
               if (previousState2 != 2) {
                  if (previousState2 == 0) {
                     // This path leaves currentPool unchanged and gives the adapter its
                     // onDragStart hook instead.
                     adapter.onDragStart();
                     break updatePool;
                  }
               }
            }
            else {
               if (newState != 2) {
                  // States other than 0, 1 and 2 leave the pool as it is.
                  break updatePool;
               }
               adapter.thumbnailLoader.currentPool = adapter.thumbnailLoader.lowPool;
               break updatePool;
            }
         }
         // Reached for idle, and for a drag that starts while the list is already dragging or
         // settling.
         adapter.thumbnailLoader.currentPool = adapter.thumbnailLoader.highPool;
      }
      // Saved after the switch, so the next state change is compared with this one.
      this.previousState = newState;
   }
}
