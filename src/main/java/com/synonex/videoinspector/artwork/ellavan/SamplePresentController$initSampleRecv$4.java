/*
 * Scroll listener that keeps presenter.currentPosition in step with the snapped page. When
 * scrolling stops and the current item has changed, it hands the new holder to the callback; when
 * a drag starts it hides the overlays. The first zero-delta onScrolled selects position 0 once,
 * and horizontal movement pauses the pages beside the current one.
 */
package com.synonex.videoinspector.artwork.ellavan;

import androidx.recyclerview.widget.RecyclerView;

import app.artwork.CaseClickHandler;

import kotlin.jvm.functions.Function1;

import app.media.Logger;


import app.ellavan.PostDevPanel;

import app.util2.AppUtils;

public final class SamplePresentController$initSampleRecv$4 extends RecyclerView.OnScrollListener {
    public boolean initialScroll = true;
    public final ArtworkPostDevActivity activity;
    public final Function1 callback;
    public final PostDevPanel presenter;

    public SamplePresentController$initSampleRecv$4(ArtworkPostDevActivity artworkPostDevActivity, PostDevPanel postDevPanel, CaseClickHandler clickHandler) {
        this.presenter = postDevPanel;
        this.callback = clickHandler;
        this.activity = artworkPostDevActivity;
    }

    /**
     * Clears resumePending, then passes the bound holder at position to the callback; a null
     * lookup is logged and skipped.
     */
    public final void scrollToHolder(int position) {
        this.presenter.resumePending = false;
        SampleViewHolder findHolder = this.presenter.findHolder(position);
        StringBuilder sb = new StringBuilder("scroll pos = ");
        sb.append(position);
        sb.append(" ");
        sb.append(findHolder);
        String sb2 = sb.toString();
        Logger logger = Logger.logger;
        AppUtils.logInfo("SamplePresentCtrl", sb2);
        if (findHolder == null) {
            return;
        }
        this.callback.invoke(findHolder);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // 0 is SCROLL_STATE_IDLE; getCurrentItem reports 0 when nothing is snapped.
        if (newState == 0) {
            int currentItem = this.activity.getBinding().sampleRecycler.getCurrentItem();
            if (currentItem == this.presenter.currentPosition) {
                return;
            }
            scrollToHolder(currentItem);
            this.presenter.cachedHolder = null;
            // currentPosition is updated even when no holder was found.
            this.presenter.currentPosition = currentItem;
            return;
        }
        // Only SCROLL_STATE_DRAGGING (1) hides overlays; settling is ignored.
        if (newState != 1) {
            return;
        }
        this.presenter.hideOverlays();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // RecyclerView calls onScrolled with 0, 0 after a layout changes the visible range;
        // initialScroll limits the select-first-item step to the first such call.
        if (dx == 0 && dy == 0 && this.initialScroll) {
            Logger logger = Logger.logger;
            AppUtils.logInfo("SamplePresentCtrl", "first visible item range changes");
            scrollToHolder(0);
            this.initialScroll = false;
            return;
        }
        // Any horizontal movement pauses the neighbours at currentPosition - 1 and + 1, each
        // null-checked before use.
        if (Math.abs(dx) > 0) {
            SampleViewHolder findHolder = this.presenter.findHolder(this.presenter.currentPosition - 1);
            SampleViewHolder findHolder2 = this.presenter.findHolder(this.presenter.currentPosition + 1);
            if (findHolder != null) {
                findHolder.binding.imageView.pausePlayback(findHolder.adapter.boundHolders);
            }
            if (findHolder2 != null) {
                findHolder2.binding.imageView.pausePlayback(findHolder2.adapter.boundHolders);
            }
        }
    }
}
