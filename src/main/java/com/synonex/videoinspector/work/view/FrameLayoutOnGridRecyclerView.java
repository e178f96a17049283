/*
 * Frame layout for a grid cell that ignores the size it is offered and measures itself as a square
 * sized from its parent's current width.
 */
package com.synonex.videoinspector.work.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.synonex.videoinspector.work.WorkContentListAdapter;

public final class FrameLayoutOnGridRecyclerView extends FrameLayout {
   public FrameLayoutOnGridRecyclerView(final Context context, final AttributeSet set) {
      super(context, set);
   }

   @Override
   public final void onMeasure(final int n, final int n2) {
      final int width = ((View)this.getParent()).getWidth();
      final int gridSpacing = WorkContentListAdapter.gridSpacing;
      // Square cell: a third of the parent width without the outer and inner spacing (EXACTLY)
      final int measureSpec = View.MeasureSpec.makeMeasureSpec((width - WorkContentListAdapter.gridSpacing * 2 - WorkContentListAdapter.thinSpacing * 4) / 3, 1073741824);
      super.onMeasure(measureSpec, measureSpec);
   }
}
