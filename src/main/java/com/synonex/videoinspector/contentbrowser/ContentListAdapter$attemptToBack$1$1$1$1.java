/*
 * A one-shot scroll listener: on the first scroll after it is added, it detaches itself and, if
 * the adapter's saved row is on screen, posts b after 50 ms with an offset taken from that row.
 */
package com.synonex.videoinspector.contentbrowser;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.res.b;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ContentListAdapter$attemptToBack$1$1$1$1 extends RecyclerView.OnScrollListener {

  public final RecyclerView recyclerView;
  public final ContentListAdapter adapter;

  public ContentListAdapter$attemptToBack$1$1$1$1(RecyclerView recyclerView, ContentListAdapter adapter) {
    super();
    this.recyclerView = recyclerView;
    this.adapter = adapter;
  }

  @Override public final void onScrolled(@NonNull RecyclerView v, int dx, int dy) {
    // Removed first so the work below runs only once.
    recyclerView.removeOnScrollListener(this);
    var position = adapter.savedPosition;
    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    // Gives the saved row's index among the attached children, and the cast requires a
    // GridLayoutManager. E.g. saved 12 and first visible 10 give child 2; a top of 300 and a
    // height of 100 then give 300 - 200 = 100.
    var savedPositionInScreen = position - ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
    if (savedPositionInScreen >= 0 && savedPositionInScreen < recyclerView.getChildCount()) {
      var view = recyclerView.getChildAt(savedPositionInScreen);
      if (view != null) {
        int top = view.getTop();
        var height = view.getHeight();
        recyclerView.postDelayed(new b(top - height * 2, recyclerView), 50L);
      }
    }
  }
}
