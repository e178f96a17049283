/*
 * Observes the sample adapter and, on any insertion, logs the range and sets
 * presenter.resumePending; other data changes are not overridden and leave the flag alone.
 */
package com.synonex.videoinspector.artwork.ellavan;

import androidx.recyclerview.widget.RecyclerView;

import app.common.StringFormat;

import app.media.Logger;


import app.ellavan.PostDevPanel;

import app.util2.AppUtils;

public final class SamplePresentController$initSampleRecv$2$1 extends RecyclerView.AdapterDataObserver {
    public final PostDevPanel presenter;

    public SamplePresentController$initSampleRecv$2$1(PostDevPanel postDevPanel) {
        this.presenter = postDevPanel;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        String message = StringFormat.appendInts("onItemRangeInserted start:", positionStart, " count:", itemCount);
        Logger logger = Logger.logger;
        AppUtils.logInfo("SamplePresentCtrl", message);
        // The item animator's onMoveFinished reads this flag, and scroll handling and removal
        // completion clear it.
        this.presenter.resumePending = true;
    }
}
