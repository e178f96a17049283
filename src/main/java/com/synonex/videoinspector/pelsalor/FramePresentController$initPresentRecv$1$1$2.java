/*
 * Pauses Glide requests for the activity while the list is settling after a fling and resumes them
 * when the list is idle or being dragged, so thumbnails do not load during fast scrolls. Any
 * exception from these calls is logged and not rethrown, so a scroll-state change never crashes
 * the list.
 */
package com.synonex.videoinspector.pelsalor;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.pelsalor.PresentController;

import app.media.Logger;

public final class FramePresentController$initPresentRecv$1$1$2 extends RecyclerView.OnScrollListener {

  public final PresentController presenter;

  public FramePresentController$initPresentRecv$1$1$2(PresentController presenter) {
    super();

    this.presenter = presenter;
  }

  @Override
  public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {

    switch (newState) {
      case RecyclerView.SCROLL_STATE_IDLE:
      // Dragging resumes loading too, so a slow finger drag still shows thumbnails; only the
      // settling state pauses it.
      case RecyclerView.SCROLL_STATE_DRAGGING: {
        // Glide.with throws if the activity is already destroyed; catching that here keeps a late
        // scroll callback from crashing.
        try {
          Glide.with(presenter.activity).resumeRequests();
        } catch (Exception e) {
          Logger.logErrorArgs("GifFrmMgrPage", "scroll state inform error", e);
        }
        break;
      }

      case RecyclerView.SCROLL_STATE_SETTLING: {
        try {
          Glide.with(presenter.activity).pauseRequests();
        } catch (Exception e) {
          Logger.logErrorArgs("GifFrmMgrPage", "scroll state inform error", e);
        }
        break;
      }
    }
  }

}
