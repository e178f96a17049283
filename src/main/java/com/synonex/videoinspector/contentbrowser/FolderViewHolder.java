package com.synonex.videoinspector.contentbrowser;

import androidx.recyclerview.widget.RecyclerView;

import com.synonex.videoinspector.databinding.ItemFolderBinding;

import callback.ViewCallback;

public final class FolderViewHolder extends RecyclerView.ViewHolder {

  public final ViewCallback listener;
  public final ItemFolderBinding binding;
  public int position;

  public FolderViewHolder(ViewCallback viewCallback, ItemFolderBinding itemFolderBinding) {
    super(itemFolderBinding.rootView);
    listener = viewCallback;
    binding = itemFolderBinding;
    // Stays -1 until the first bind.
    position = -1;
  }
}
