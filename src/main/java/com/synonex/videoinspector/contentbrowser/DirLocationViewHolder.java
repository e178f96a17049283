/*
 * Holder for view type 7 that shows the absolute path of the row's file and passes an
 * ItemClickHandler, built from the row's position and item, to d_2.o with the item view.
 */
package com.synonex.videoinspector.contentbrowser;

import androidx.annotation.NonNull;

import com.bumptech.glide.d_2;
import com.synonex.videoinspector.databinding.ItemDirLocationBinding;
import com.synonex.videoinspector.view.BindableViewHolder;

import app.browser.ItemClickHandler;
import app.browser.ScanFileInfo;

public final class DirLocationViewHolder extends BindableViewHolder {
  public final @NonNull ItemDirLocationBinding binding;
  public final ContentListAdapter adapter;

  public DirLocationViewHolder(
      @NonNull ContentListAdapter adapter
      , @NonNull ItemDirLocationBinding binding) {
    super(binding);
    this.adapter = adapter;
    this.binding = binding;
  }

  @Override
  public final void bind(int position) {
    @NonNull ItemDirLocationBinding binding = this.binding;
    ContentListAdapter adapter = this.adapter;

    @NonNull ScanFileInfo item = (ScanFileInfo) adapter.items.get(position);
    // The item's file must be non-null, or this throws NullPointerException.
    binding.locationText.setText(item.file.getAbsolutePath());

    // A new handler is built on each bind so it carries the current position.
    ItemClickHandler clickHandler = new ItemClickHandler(position, item);
    d_2.o(itemView
        , clickHandler);
  }
}
