/*
 * Keeps SpaceDecoration's span-position cache valid when adapter data changes. Each item's column
 * depends on every item before it, so every change clears the cache from the first affected
 * position through the end. computeSpanPosition then recomputes those entries on demand.
 */
package com.synonex.videoinspector.work;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

public final class SpaceDecoration$init$1 extends RecyclerView.AdapterDataObserver {
    public final SpaceDecoration decoration;

    public SpaceDecoration$init$1(SpaceDecoration decoration) {
        super();
        this.decoration = decoration;
    }

    /**
     * Zero marks an entry as not yet computed. Inserting at 5 in a 30-entry cache zeroes entries 5
     * to 29. A position at or past the cache length has nothing to clear.
     */
    public final void clearSpanCache(int fromPosition) {
        if (decoration.spanCache.length > fromPosition) {
            Arrays.fill(decoration.spanCache, fromPosition, decoration.spanCache.length, 0);
        }
    }

    @Override
    public final void onChanged() {
        clearSpanCache(0);
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        clearSpanCache(positionStart);
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        clearSpanCache(positionStart);
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        clearSpanCache(positionStart);
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        // A move disturbs everything from the lower of the two positions onward.
        clearSpanCache(Math.min(fromPosition, toPosition));
    }
}
