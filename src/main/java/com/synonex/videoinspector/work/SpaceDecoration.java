/*
 * Spaces grid items from their column within the row. Edge columns get outerSpace toward the
 * screen edge, neighbouring columns get hSpace between them, and rows get vSpace above and below.
 * Items spanning the full row get no insets. For views tagged with a WorkFileInfo, the column and
 * the pinned/hidden flags come from WorkContentListAdapter.computeChangedPositions. Other views
 * get their 1-based column from computeSpanPosition, whose recursive cache is invalidated by the
 * registered data observer. The offsets of each tagged item are remembered by playIndex so they
 * can be reused once that item has left the adapter list.
 */
package com.synonex.videoinspector.work;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.log3.LogConfig;
import app.media.Logger;
import app.common.StringFormat;
import app.work.WorkFileInfo;

import com.synonex.videoinspector.work.view.BaseAdapter;

import java.util.Arrays;
import java.util.HashMap;

public final class SpaceDecoration extends RecyclerView.ItemDecoration {
    public final BaseAdapter adapter;
    public final int outerSpace;
    public final int vSpace; // 垂直方向的间隔
    public final int hSpace; // 水平方向的间隔
    /**
     * Last offsets given to each tagged item, keyed by its playIndex.
     */
    public final HashMap<Integer, Rect> rectCache;

    public SpaceDecoration(BaseAdapter adapter, int outerSpace, int vSpace, int hSpace) {
        this.adapter = adapter;
        this.outerSpace = outerSpace;
        this.vSpace = vSpace;
        this.hSpace = hSpace;
        String message = StringFormat.newBuilder("outside:", outerSpace, " vSpace:", vSpace, " hSpace:").append(hSpace).toString();
        LogConfig logConfig = Logger.config;
        Logger.v("SpaceDecoration", message);
        // Without this observer, inserts or removals would leave stale columns in spanCache.
        adapter.registerAdapterDataObserver(new SpaceDecoration$init$1(this));
        rectCache = new HashMap<>();
    }

    /**
     * Starts as the initial size of spanCache, then becomes the size of the last growth step.
     */
    public int cacheCapacity = 30;
    public int[] spanCache = new int[cacheCapacity];

    /**
     * 计算位置从0至当前位置的span position（从1开始），结果缓存在spanCache中
     *
     * @param position 位置
     * @param maxSpanCount 最大spanCount
     */
    public final int computeSpanPosition(GridLayoutManager.SpanSizeLookup sizeLookup, int position, int maxSpanCount) {
        int spanCacheSize = spanCache.length;
        // Growth is at least the previous step and at least enough to hold position. With length
        // 30 and position 45, growSize = max(30, 16) = 30, so the new length is 60.
        if (spanCacheSize <= position) {
            int growSize = Math.max(cacheCapacity, position - spanCacheSize + 1);
            cacheCapacity = growSize;
            spanCache = Arrays.copyOf(spanCache, spanCacheSize + growSize);
        }
        int spanPosition = spanCache[position];
        if (spanPosition != 0) return spanPosition;

        if (position == 0) {
            spanCache[0] = 1;
            return 1;
        }

        // Recursion adds one frame for each uncached earlier position, stopping at a cached entry
        // or at position 0.
        final int lastPosition = position - 1;
        int lastSpanPosition = computeSpanPosition(sizeLookup, lastPosition, maxSpanCount);
        int lastSpanSize = sizeLookup.getSpanSize(lastPosition);
        int currentSpanSize = sizeLookup.getSpanSize(position);

        int currentSpanPosition;
        // With 3 columns, an item after one at column 1 of size 1 fits: 1+1+1 = 3 ≤ 4, giving
        // column 2. After column 3 it does not fit: 3+1+1 = 5 > 4, so it wraps to column 1.
        if (lastSpanPosition + lastSpanSize + currentSpanSize <= maxSpanCount + 1) {
            currentSpanPosition = lastSpanPosition + lastSpanSize;
        } else {
            currentSpanPosition = 1;
        }
        spanCache[position] = currentSpanPosition;
        return currentSpanPosition;
    }

    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The cast requires the RecyclerView to use a GridLayoutManager.
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();

        final Object tag = view.getTag();
        final WorkFileInfo info = tag instanceof WorkFileInfo ? (WorkFileInfo) tag : null;
        final GridLayoutManager.SpanSizeLookup sizeLookup = layoutManager.getSpanSizeLookup();
        final int maxSpanCount = layoutManager.getSpanCount();

        int adapterPosition;
        int spanPosition;
        boolean top;
        boolean bottom;
        // Untagged views use their layout position and a computed column, and never suppress top
        // or bottom space.
        if (info == null) {
            adapterPosition = parent.getChildLayoutPosition(view);
            spanPosition = computeSpanPosition(sizeLookup, adapterPosition, maxSpanCount);
            top = false;
            bottom = false;
        } else {
            adapterPosition = adapter.items.indexOf(info);
            // A tagged item no longer in the list reuses its last offsets. If none were saved,
            // outRect is left as it was passed in.
            if (adapterPosition < 0) {
                // 数据已发生变化，沿用之前保存的rect
                Rect rect = rectCache.get(info.playIndex);
                if (rect != null) {
                    int playIndex = info.playIndex;
                    String message = "preserved " + rect + " of " + playIndex;
                    LogConfig logConfig = Logger.config;
                    Logger.v("SpaceDecoration", message);
                    outRect.set(rect);
                }
                return;
            }
            // pinned removes the top space and hidden removes the bottom space; selectedIndex is
            // the column the adapter computed.
            top = info.pinned;
            bottom = info.hidden;
            spanPosition = info.selectedIndex;
        }

        final int spanSize = sizeLookup.getSpanSize(adapterPosition);
        // 占满一整行，不需要任何分割线
        if (spanSize == maxSpanCount) return;

        // With 3 columns and span size 1, column 1 gets the outer margin on the left, and column 3
        // (3+1 = 4) gets it on the right. Column 2 gets hSpace on both sides.
        if (spanPosition == 1) {
            outRect.left = outerSpace;
            outRect.right = hSpace;
        } else if (spanPosition + spanSize == maxSpanCount + 1) {
            outRect.left = hSpace;
            outRect.right = outerSpace;
        } else {
            outRect.left = hSpace;
            outRect.right = hSpace;
        }

        // 行首之前是列表开头或整行条目时，才有顶部间隔
        final int topPosition = adapterPosition - spanPosition;
        if (topPosition < 0 || sizeLookup.getSpanSize(topPosition) == maxSpanCount) {
            outRect.top = top ? 0 : vSpace;
            outRect.bottom = bottom ? 0 : vSpace;
        } else {
            outRect.top = 0;
            outRect.bottom = bottom ? 0 : vSpace;
        }

        // Stores a copy, so later writes to outRect do not change the saved value.
        if (info != null) rectCache.put(info.playIndex, new Rect(outRect));
    }
}
