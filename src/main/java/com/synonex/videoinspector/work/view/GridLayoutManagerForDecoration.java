/*
 * Three-column grid layout manager that places each single-span cell itself. Every cell gets the
 * same content width, the outer gridSpacing sits on the edge columns and thinSpacing sits on each
 * inner edge. columnOffsets carries the left edge of each column from one cell to the cell on its
 * right, so cells are placed correctly only when the cell to a column's left was laid out first.
 */
package com.synonex.videoinspector.work.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.synonex.videoinspector.work.MyWorkActivity;
import com.synonex.videoinspector.work.WorkContentListAdapter;

public final class GridLayoutManagerForDecoration extends GridLayoutManager {
   public final int[] columnOffsets;

   public GridLayoutManagerForDecoration(final MyWorkActivity myWorkActivity) {
      super(myWorkActivity, 3);
      // Index 0 is never written, so the first column always starts at x = 0.
      this.columnOffsets = new int[3];
   }

   @Override
   public final void layoutDecoratedWithMargins(final View view, final int n, final int n2, final int n3, final int n4) {
      // When the width is zero, a cell spans more than one column or the computed width is not
      // positive, the cell falls back to the default placement.
      if (this.getWidth() > 0) {
         final LayoutParams layoutParams = (LayoutParams)view.getLayoutParams();
         if (layoutParams.getSpanSize() == 1) {
            final int thinSpacing = WorkContentListAdapter.thinSpacing;
            // Example with width 1080, gridSpacing 30 and thinSpacing 6: (1080 - 60 - 2 * 12) / 3
            // = 332 pixels of content per column.
            final int n5 = (this.getWidth() - WorkContentListAdapter.gridSpacing * 2 - (this.getSpanCount() - 1) * (thinSpacing * 2)) / this.getSpanCount();
            if (n5 > 0) {
               final Rect rect = new Rect();
               final int spanIndex = layoutParams.getSpanIndex();
               if (spanIndex == 0) {
                  rect.left = WorkContentListAdapter.gridSpacing;
                  rect.right = thinSpacing;
               }
               else if (spanIndex == this.getSpanCount() - 1) {
                  rect.left = thinSpacing;
                  rect.right = WorkContentListAdapter.gridSpacing;
               }
               else {
                  rect.left = thinSpacing;
                  rect.right = thinSpacing;
               }
               // Continuing the example, the columns are 30+332+6 = 368, 6+332+6 = 344 and
               // 6+332+30 = 368 pixels wide, which adds up to 1080.
               final int n6 = n5 + rect.left + rect.right;
               final int[] columnOffsets = this.columnOffsets;
               final int n7 = columnOffsets[spanIndex] + n6;
               final int n8 = spanIndex + 1;
               // Remember where the next column starts
               if (n8 < this.getSpanCount()) {
                  // The example gives columnOffsets[1] = 368 and columnOffsets[2] = 712; the last
                  // column writes nothing.
                  columnOffsets[n8] = n7;
               }
               // Only the horizontal bounds are replaced, and the top and bottom passed in are
               // kept.
               super.layoutDecoratedWithMargins(view, columnOffsets[spanIndex], n2, n7, n4);
               return;
            }
         }
      }
      super.layoutDecoratedWithMargins(view, n, n2, n3, n4);
   }
}
