/*
 * Listens for scrolling to stop and then asks the shared QuateToUiHelper to update its holders.
 * The update runs once per settle, not on every scroll frame.
 */
package com.synonex.videoinspector.quateto.attr;

import androidx.recyclerview.widget.RecyclerView;

import app.brirenex.QuateToUiHelper;

public final class AttributeController$initView$3 extends RecyclerView.OnScrollListener {
    public final QuateToUiHelper controller;

    public AttributeController$initView$3(QuateToUiHelper controller) {
        super();
        this.controller = controller;

    }
    @Override
    public final void onScrollStateChanged(RecyclerView v, int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            this.controller.updateHolders();
        }

    }
}
