/*
 * Holder for view type 2 that shows the row's subject and, as its title, how many rows of type 3
 * the whole list holds.
 */
package com.synonex.videoinspector.contentbrowser;

import androidx.annotation.NonNull;

import app.browser.ScanFileInfo;

import com.synonex.videoinspector.databinding.ItemDirInfoBinding;
import com.synonex.videoinspector.view.BindableViewHolder;

import java.util.List;

public final class ContentListAdapter$onCreateViewHolder$1 extends BindableViewHolder {
  public final @NonNull ItemDirInfoBinding binding;
  public final ContentListAdapter adapter;

  public ContentListAdapter$onCreateViewHolder$1(
      @NonNull ContentListAdapter adapter
      , @NonNull ItemDirInfoBinding binding) {
    super(binding);
    this.binding = binding;
    this.adapter = adapter;
  }

  @Override
  public final void bind(int position) {
    @NonNull ItemDirInfoBinding binding = this.binding;
    ContentListAdapter adapter = this.adapter;
    // Every element of the list must be a ScanFileInfo for this cast to hold.
    binding.subtitleText.setText(((ScanFileInfo) adapter.items.get(position)).subject);

    // counts the directory preview entries
    int dirCount = 0;
    // The whole list is scanned on every bind; three type-3 rows give "(3)".
    for (ScanFileInfo e : (List<ScanFileInfo>) adapter.items) {
      if (e.type == 3) {
        dirCount++;
      }
    }
    binding.titleText.setText("(" + dirCount + ")");
  }
}
