/*
 * An ItemTouchHelper callback that lets the user reorder pictures in a PictureAdapter by
 * long-press dragging; swiping stays disabled. When a row is picked up, onSelectedChanged pauses
 * the picture player and vibrates. onMove shifts the list and records the lowest index touched in
 * firstPosition. On drop, clearView rebinds all rows, moves the player to that index and resets
 * the drag state. firstPosition and dragStarted are shared across these calls and last for one
 * drag.
 */
package com.synonex.videoinspector.quateto;

import app.common.StringFormat;

import android.os.Vibrator;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.synonex.videoinspector.quateto.player.PicturePlayView;

import java.util.Collections;
import java.util.List;

import activityresult.AppContext;

import app.util2.AppUtils;

public final class DragToReorderItemTouchCallback extends ItemTouchHelper.Callback {
   public final PictureAdapter adapter;
   /**
    * Holds the result of pauseAndNotify$default at drag start; clearView calls resumePreview only
    * when it is true.
    */
   public boolean dragStarted;
   /**
    * Integer.MAX_VALUE means no move has happened yet; any real position is smaller, so Math.min
    * takes it on the first move.
    */
   public int firstPosition = Integer.MAX_VALUE;

   public DragToReorderItemTouchCallback(PictureAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      // With one item or none, no drag direction is allowed; swipe flags are 0 in every case.
      int dirs = 0;
      if (this.adapter.items.size() > 1) {
         // Drag up and down only.
         dirs = 12;
      }

      return ItemTouchHelper.Callback.makeMovementFlags(dirs, 0);
   }

   @Override
   public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
      boolean moved = false;
      int fromPos = source.getBindingAdapterPosition();
      int toPos = target.getBindingAdapterPosition();
      PictureAdapter adapter = this.adapter;
      int count = adapter.items.size();
      if (count > 1) {
         List items = adapter.items;
         // Adjacent swaps carry the item one step at a time: from 1 to 4 the code swaps (1,2),
         // (2,3) and (3,4), so the item ends at 4 and the others shift up by one.
         if (fromPos < toPos) {
            int pos = fromPos;

            while(pos < toPos) {
               int next = pos + 1;
               Collections.swap(items, pos, next);
               pos = next;
            }
         } else {
            // Moving upward works the same way: from 4 to 1 the code swaps (4,3), (3,2) and (2,1).
            int start = toPos + 1;
            if (start <= fromPos) {
               for(int pos = fromPos; pos >= start; --pos) {
                  Collections.swap(items, pos, pos - 1);
               }
            }
         }

         // The list is changed before notifyItemMoved, so the adapter reports the new order.
         adapter.notifyItemMoved(fromPos, toPos);
         String message = "item moved from:" + fromPos + " to " + toPos;
         AppUtils.logInfo("PictureAdapter", message);
         this.firstPosition = Math.min(Math.min(fromPos, toPos), this.firstPosition);
         moved = true;
      }

      return moved;
   }

   @Override
   public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
   }

   @Override
   public boolean isLongPressDragEnabled() {
      return true;
   }

   @Override
   public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      super.clearView(recyclerView, viewHolder);
      PictureAdapter adapter = this.adapter;
      int count = adapter.items.size();
      // Every row is rebound after the drop, because positions between the start and end of the
      // drag have changed.
      adapter.notifyItemRangeChanged(0, count);
      String message = StringFormat.concat("clear view first pos:", this.firstPosition);
      AppUtils.logInfo("PictureAdapter", message);
      int position;
      // Skipped when no move happened, because MAX_VALUE fails the bound check.
      if (this.firstPosition >= 0 && this.firstPosition < count) {
         PicturePlayView playView = adapter.activity.getBinding().picturePlayView;
         if (this.dragStarted) {
            position = this.firstPosition;
            // Resumes one position before the earliest moved one: 3 gives 2, while 1 and 0 both
            // give 0.
            if (position > 1) {
               --position;
            } else {
               position = 0;
            }

            playView.resumePreview(position);
         } else {
            playView.showFrame(this.firstPosition, false);
         }
      }

      // Resets both fields so the next drag starts fresh.
      this.firstPosition = Integer.MAX_VALUE;
      this.dragStarted = false;
   }

   @Override
   public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
      // actionState 0 is the idle state, so this runs only when a row is picked up.
      if (actionState != 0 && viewHolder != null) {
         PicturePlayView playView = this.adapter.activity.getBinding().picturePlayView;
         this.dragStarted = PicturePlayView.pauseAndNotify$default(playView, true, 2);
         // A 20 ms vibration gives feedback for the pick-up.
         Object vibrator = AppContext.AppContextHolder.context.getSystemService("vibrator");
         ((Vibrator)vibrator).vibrate(20L);
      }

      super.onSelectedChanged(viewHolder, actionState);
   }
}
