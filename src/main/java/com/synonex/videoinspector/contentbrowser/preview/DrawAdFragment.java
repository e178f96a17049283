/*
 * Preview page for type-8 items in the pager, built on BaseDrawAdFragment with the
 * PreviewItemAction it receives. The constructor tags its log with the item's subject. It observes
 * the shared view model's selectedItems with itself as lifecycle owner, so updates stop when the
 * fragment is destroyed.
 */
package com.synonex.videoinspector.contentbrowser.preview;

import androidx.lifecycle.LiveData;

import com.synonex.videoinspector.ads.draw.BaseDrawAdFragment;

import app.artwork.ObserverCallbackAdapter;

import app.intent.ClickHandlerLambda;

import app.browser.ScanFileInfo;

import app.preview.PreviewItemAction;

public final class DrawAdFragment extends BaseDrawAdFragment {
    public final ScanFileInfo item;

    public DrawAdFragment(ScanFileInfo item, PreviewViewModel viewModel, PreviewItemAction action) {
        super(action);
        this.item = item;
        this.logTag = "Draw2AdFragment" + item.subject;
        LiveData selectedItems = viewModel.selectedItems;
        selectedItems.observe(this, new ObserverCallbackAdapter(4, new ClickHandlerLambda(22, this)));
    }
}
