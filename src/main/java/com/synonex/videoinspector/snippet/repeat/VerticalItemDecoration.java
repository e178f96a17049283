/*
 * Pads every row left and right by horizontalPadding and puts verticalPadding above each row
 * except the first and below the last, so adjacent rows are separated by one gap, not two. With
 * three rows and verticalPadding 8, row 0 gets top 0, rows 1 and 2 get top 8, and row 2 also gets
 * bottom 8.
 */
package com.synonex.videoinspector.snippet.repeat;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class VerticalItemDecoration extends RecyclerView.ItemDecoration {
   public final int horizontalPadding;
   public final int verticalPadding;
   public final RecyclerView.Adapter adapter;

   public VerticalItemDecoration(int horizontalPadding, int verticalPadding, SnippetAdapter adapter) {
      this.horizontalPadding = horizontalPadding;
      this.verticalPadding = verticalPadding;
      this.adapter = adapter;
   }

   @Override
   public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      int position = parent.getChildAdapterPosition(view);
      outRect.left = this.horizontalPadding;
      outRect.right = this.horizontalPadding;
      if (position > 0) {
         outRect.top = this.verticalPadding;
      }

      if (position == this.adapter.getItemCount() - 1) {
         outRect.bottom = this.verticalPadding;
      }
   }
}
