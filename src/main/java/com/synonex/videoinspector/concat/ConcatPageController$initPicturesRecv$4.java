package com.synonex.videoinspector.concat;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.media.Logger;

import app.beltalor.ConcatPageController;

public final class ConcatPageController$initPicturesRecv$4 extends RecyclerView.OnScrollListener {
    public final ConcatPageController controller;

    public ConcatPageController$initPicturesRecv$4(ConcatPageController controller) {
        this.controller = controller;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        ConcatPageController controller = this.controller;
        Exception error;
        // Idle (0) and dragging (1) take the else branch. Settling (2) takes this branch. Any
        // other state does nothing.
        if (newState != 0 && newState != 1) {
            if (newState != 2) {
                return;
            }
            try {
                Glide.with(controller.activity).pauseRequests();
                return;
            } catch (Exception e) {
                error = e;
            }
        } else {
            try {
                Glide.with(controller.activity).resumeRequests();
                return;
            } catch (Exception e) {
                error = e;
            }
        }
        // Failures are only logged, so a scroll state change never crashes the page.
        Logger.logErrorArgs("ConcatPgCtrl", "scroll state inform error", error);
    }

}
