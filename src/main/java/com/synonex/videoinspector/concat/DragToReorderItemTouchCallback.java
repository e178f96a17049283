package com.synonex.videoinspector.concat;

import app.common.StringFormat;

import android.os.Vibrator;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.logging.LogWriter;

import app.dialog.TextLoadingDialogConfigurer;

import app.media.Logger;

import java.util.Collections;
import java.util.List;

import activityresult.AppContext;

import app.util2.AppUtils;

/**
 * Long-press drag to reorder pictures. The new order is applied by one rebuild after the drag
 * ends, and only if something moved.
 */
public final class DragToReorderItemTouchCallback extends ItemTouchHelper.Callback {
    
    public final PictureAdapter adapter;
    /**
     * Lowest position touched by moves in the current drag. Integer.MAX_VALUE means nothing has
     * moved yet.
     */
    public int minMovedPosition;
    
    public DragToReorderItemTouchCallback(PictureAdapter adapter) {
        this.adapter = adapter;
        this.minMovedPosition = Integer.MAX_VALUE;
    }
    
    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        PictureAdapter adapter = this.adapter;
        int size = adapter.items.size();
        // Every item is rebound, because any position may have shifted during the drag.
        adapter.notifyItemRangeChanged(0, size);
        String content = StringFormat.concatInt("clear view first pos:", this.minMovedPosition);
        LogWriter config = Logger.logger;
        AppUtils.logInfo("PictureAdapter", content);
        // MAX_VALUE fails this range check, so a drag without any moves skips the rebuild.
        if (this.minMovedPosition >= 0 && this.minMovedPosition < size) {
            BeltaLorActivity activity = adapter.activity;
            AppUtils.logInfo("BeltaLorPage", "on re-order");
            activity.showDialog(new TextLoadingDialogConfigurer("正在应用顺序调整…", null));
            activity.rebuild(null);
        }
        
        // Reset for the next drag.
        this.minMovedPosition = Integer.MAX_VALUE;
    }
    
    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Dragging up and down is only allowed when there is more than one item.
        int dragFlags = this.adapter.items.size() > 1 ? 12 : 0;
        return makeMovementFlags(dragFlags, 0);
    }
    
    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int fromPos = source.getBindingAdapterPosition();
        int toPos = target.getBindingAdapterPosition();
        PictureAdapter adapter = this.adapter;
        boolean moved;
        if (adapter.items.size() > 1) {
            
            List list = adapter.items;
            int i;
            // Moves the item one step at a time so the other items keep their order. With A B C D,
            // moving 1 to 3 swaps (1,2) then (2,3), giving A C D B.
            if (fromPos < toPos) {
                i = fromPos;
                
                while(i < toPos) {
                    Collections.swap(list, i, i + 1);
                    ++i;
                }
            } else {
                // Moving 3 to 1 swaps (3,2) then (2,1), giving A D B C.
                i = toPos + 1;
                if (i <= fromPos) {
                    int j = fromPos;
                    
                    
                    while(true) {
                        Collections.swap(list, j, j - 1);
                        if (j == i) {
                            break;
                        }
                        
                        --j;
                    }
                }
            }
            
            adapter.notifyItemMoved(fromPos, toPos);
            String message = "item moved from:" + fromPos + " to " + toPos;
            LogWriter config = Logger.logger;
            AppUtils.logInfo("PictureAdapter", message);
            // Only the lowest index is kept, because everything from there on may have changed
            // order.
            this.minMovedPosition = Math.min(Math.min(fromPos, toPos), this.minMovedPosition);
            moved = true;
        } else {
            moved = false;
        }
        
        return moved;
    }
    
    @Override
    public final boolean isLongPressDragEnabled() {
        return true;
    }
    
    @Override
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // A 20 ms vibration marks the start of a drag. Release (state 0 or a null holder) does not
        // vibrate.
        if (actionState != 0 && viewHolder != null) {
            android.content.Context context = AppContext.AppContextHolder.context;
            ((Vibrator)context.getSystemService("vibrator")).vibrate(20L);
        }
        
        super.onSelectedChanged(viewHolder, actionState);
    }
    
    /**
     * Swipe flags are always 0 in getMovementFlags, so this is never called.
     */
    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        
    }
}
