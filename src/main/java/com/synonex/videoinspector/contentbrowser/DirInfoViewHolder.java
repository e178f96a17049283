/*
 * Holder for view type 4. It shows the icon, the row's subject and a count of rows whose type
 * matches the file type of the tour controller's persisted filter, then attaches a click handler
 * to the row.
 */
package com.synonex.videoinspector.contentbrowser;

import android.view.View;

import androidx.annotation.NonNull;

import app.browser.ScanFileInfo;
import app.clicks.ViewClickHandler;
import app.base.BaseFileFilter;

import com.bumptech.glide.d_2;
import com.synonex.videoinspector.databinding.ItemDirInfoBinding;
import com.synonex.videoinspector.view.BindableViewHolder;

import java.util.List;

public final class DirInfoViewHolder extends BindableViewHolder {
  public final @NonNull ItemDirInfoBinding binding;
  public final ContentListAdapter adapter;

  public DirInfoViewHolder(
      @NonNull ContentListAdapter adapter
      , @NonNull ItemDirInfoBinding binding) {
    super(binding);
    this.adapter = adapter;
    this.binding = binding;
  }

  @Override
  public final void bind(int position) {
    @NonNull ItemDirInfoBinding binding = this.binding;
    binding.iconImage.setVisibility(View.VISIBLE);
    ContentListAdapter adapter = this.adapter;

    @NonNull ScanFileInfo item = (ScanFileInfo) adapter.items.get(position);
    binding.subtitleText.setText(item.subject);
    @NonNull FileTourController tourController = adapter.getTourController();

    @NonNull BaseFileFilter persistStore = tourController.persistStore;
    int fileCount = 0;
    for (ScanFileInfo e : (List<ScanFileInfo>) adapter.items) {
      // getFileType is called once per row, and the whole list is scanned on every bind; two
      // matching rows show "(2)".
      if (e.type == persistStore.getFileType()) {
        fileCount++;
      }
    }
    binding.titleText.setText("(" + fileCount + ")");

    // The handler carries the row's position, item, this holder and the value 3; d_2.o then takes
    // the item view and this handler.
    var itemToClickHandler = new ViewClickHandler(position, item, this, 3);
    d_2.o(itemView
        , itemToClickHandler);
  }
}
