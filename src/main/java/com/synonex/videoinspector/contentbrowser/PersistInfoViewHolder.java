/*
 * Row of the content list that shows an item's subject with two buttons. bind reads the
 * ScanFileInfo at its position from the adapter's items and wires both buttons to
 * ContentListClickHandler, with action codes 0 and 1. It shows the second button only when the
 * adapter reports preview items.
 */
package com.synonex.videoinspector.contentbrowser;

import android.view.View;

import app.media.Logger;

import com.synonex.videoinspector.databinding.ItemPersistInfoBinding;
import com.synonex.videoinspector.view.BindableViewHolder;

import app.media.ClickListener;

import app.util2.AppUtils;

import app.browser.ContentListClickHandler;
import app.browser.ScanFileInfo;

public final class PersistInfoViewHolder extends BindableViewHolder {
    public final ContentListAdapter adapter;
    public final ItemPersistInfoBinding binding;

    public PersistInfoViewHolder(ContentListAdapter contentListAdapter, ItemPersistInfoBinding itemPersistInfoBinding) {
        super(itemPersistInfoBinding);
        this.adapter = contentListAdapter;
        this.binding = itemPersistInfoBinding;
    }

    @Override // com.synonex.videoinspector.view.BindableViewHolder
    public final void bind(int position) {
        ContentListAdapter contentListAdapter = this.adapter;
        ScanFileInfo scanFileInfo = (ScanFileInfo) contentListAdapter.items.get(position);
        ItemPersistInfoBinding itemPersistInfoBinding = this.binding;
        itemPersistInfoBinding.infoText.setText(scanFileInfo.subject);
        // Listeners are set again on every bind because the holder is reused for other positions.
        itemPersistInfoBinding.clearButton.setOnClickListener(new ClickListener(0, new ContentListClickHandler(this, 0)));
        boolean hasPreviewItems = contentListAdapter.hasPreviewItems();
        View sortButton = itemPersistInfoBinding.actionButton;
        // Both branches set visibility explicitly, because a recycled row may still carry the
        // state from its previous bind. 0 is View.VISIBLE, and the return skips the hide below.
        if (hasPreviewItems) {
            sortButton.setOnClickListener(new ClickListener(0, new ContentListClickHandler(this, 1)));
            sortButton.setVisibility(0);
            return;
        }
        Logger logger = Logger.logger;
        AppUtils.logInfo("ContentListAdapter", "hide sort button due to no viable datas");
        // 8 is View.GONE, so the hidden button also gives up its space in the row.
        sortButton.setVisibility(8);
    }
}
