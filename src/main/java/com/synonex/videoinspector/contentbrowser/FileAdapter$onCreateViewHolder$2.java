/*
 * Holder for ordinary file rows. It sets the row's text and icon, then either reveals the
 * thumbnail or, for rows that are not selectable, reveals the check view. In that case it also
 * wires the check view's click handler and shows the file's place in the selection order.
 */
package com.synonex.videoinspector.contentbrowser;

import android.view.View;

import com.bumptech.glide.d_2;
import com.synonex.videoinspector.databinding.ItemFileBinding;
import com.synonex.videoinspector.photopick.ui.widget.CheckView;
import com.synonex.videoinspector.view.BindableViewHolder;

import java.io.File;
import java.util.LinkedHashSet;

import app.browser.BrowserState;
import app.artwork.CaseClickHandler;
import collections.CollectionUtils;

public final class FileAdapter$onCreateViewHolder$2 extends BindableViewHolder {
    public final ItemFileBinding binding;
    public final FileAdapter adapter;

    public FileAdapter$onCreateViewHolder$2(ItemFileBinding binding, FileAdapter adapter) {
        super(binding);
        this.binding = binding;
        this.adapter = adapter;
    }

    @Override
    public final void bind(int position) {
        FileAdapter adapter = this.adapter;
        BrowserState item = (BrowserState) adapter.items.get(position);
        ItemFileBinding binding = this.binding;
        CheckView checkView = binding.fileChecker;
        binding.tvFileInfo.setText(item.filter);
        binding.iconFile.setImageResource(item.iconResId);
        View centerCrop = binding.ivThumbnail;
        // For selectable rows, d_2.A is applied to the check view; the other branch applies it to
        // the thumbnail.
        if (item.selectable) {
            centerCrop.setVisibility(View.VISIBLE);
            d_2.A(checkView);
        } else {
            d_2.A(centerCrop);
            checkView.setVisibility(View.VISIBLE);
            File target = item.currentDir;
            // A new CaseClickHandler is made on each bind from the row's directory, the adapter,
            // the check view and the item.
            d_2.o(checkView, new CaseClickHandler(target, this.adapter, checkView, item, 2));
            // Gives the directory's index in the controller's insertion-ordered selection set, or
            // -1 if it is absent; e.g. third in the set gives 2, shown as 3.
            int selectedIndex = CollectionUtils.indexOf(
                    (LinkedHashSet) ((FileTourController) adapter.tourController.getValue()).selectedFiles.getValue(), target);
            // the check mark shows a 1-based order; MIN_VALUE means not selected
            if (selectedIndex == -1) {
                selectedIndex = Integer.MIN_VALUE;
            } else {
                selectedIndex++;
            }
            checkView.setOrder(selectedIndex);
        }
    }
}
