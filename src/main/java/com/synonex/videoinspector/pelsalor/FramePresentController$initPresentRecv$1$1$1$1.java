/*
 * Grid span lookup for the frame list. Append frames take one column, and any other item fills a
 * full row. For example, with a spanCount of 4 a header takes 4 columns and starts a new row, and
 * the frames after it fill one column each. It reads adapter.items by position, so the item at
 * each position must be an AppendItem.
 */
package com.synonex.videoinspector.pelsalor;

import androidx.recyclerview.widget.GridLayoutManager;

import app.pelsalor.AppendItem;
import app.pelsalor.PresentController;

public final class FramePresentController$initPresentRecv$1$1$1$1 extends GridLayoutManager.SpanSizeLookup {

  public final FrameAdapter adapter;
  public final PresentController presenter;

  public FramePresentController$initPresentRecv$1$1$1$1(FrameAdapter adapter,
                                                         PresentController controller) {
    super();
    this.adapter = adapter;
    presenter = controller;
  }

  @Override
  public final int getSpanSize(int position) {

    // Every other item spans presenter.spanCount columns.
    return ((AppendItem) adapter.items.get(position)).isAppendFrame() ?
        1 : presenter.spanCount;
  }

}
