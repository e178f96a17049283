package com.synonex.videoinspector.concat;

import androidx.recyclerview.widget.RecyclerView;

import app.beltalor.ConcatPageController;

public final class ConcatPageController$initView$4 extends RecyclerView.OnScrollListener {
    public final ConcatPageController controller;

    public ConcatPageController$initView$4(ConcatPageController controller) {
        this.controller = controller;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Holders are refreshed only once scrolling has come to rest, not on every scroll frame.
        if (newState == 0) {
            this.controller.refreshHolders();
        }

    }

}
