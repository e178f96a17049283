/*
 * Spaces the grid cells by looking up the adapter's MediaItem for each child view and setting
 * left, right and bottom offsets from its column index. Items with no adapter entry, or with ad
 * ids below -10000, get no offsets.
 */
package com.synonex.videoinspector.photopick.ui.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.synonex.videoinspector.photopick.internal.entity.MediaItem;

import collections.CollectionUtils;

public final class GridMediaItemDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;
    public final int spanCount;
    public final ImageListAdapter adapter;

    public GridMediaItemDecoration(ImageListAdapter adapter, int spanCount, int spacing) {
        this.adapter = adapter;
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view being removed reports NO_POSITION (-1); when no item comes back for the position,
        // the offsets are left untouched.
        MediaItem item = (MediaItem) CollectionUtils.getOrNull(parent.getChildAdapterPosition(view), this.adapter.items);
        if (item == null) {
            return;
        }

        // Ad rows get no spacing
        boolean isAd = item.id < -10000L;
        if (isAd) {
            return;
        }

        // columnIndex is 1-based. With spacing 12 and spanCount 3, columns 1, 2 and 3 get
        // left/right offsets of 0/8, 4/4 and 8/0, so every cell loses 8 px and each gap between
        // cells stays 12 px.
        outRect.left = ((item.columnIndex - 1) * spacing) / spanCount;
        outRect.right = spacing - ((item.columnIndex * spacing) / spanCount);

        // The row right above an ad has no bottom gap.
        if (item.aboveAd) {
            outRect.bottom = 0;
        } else {
            outRect.bottom = spacing;
        }
    }
}
