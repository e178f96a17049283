/*
 * Holds one folder row's binding and FolderAdapter's click listener; position is -1 until
 * onBindViewHolder stores the bound position, which onCurrentListChanged reads when recolouring.
 */
package com.synonex.videoinspector.contentbrowser;

import androidx.recyclerview.widget.RecyclerView;

import com.synonex.videoinspector.databinding.ItemFolderBinding;

import kotlin.jvm.functions.Function1;

public final class FolderViewHolder extends RecyclerView.ViewHolder {

  public final Function1 listener;
  public final ItemFolderBinding binding;
  public int position;

  public FolderViewHolder(Function1 viewCallback, ItemFolderBinding itemFolderBinding) {
    super(itemFolderBinding.rootView);
    listener = viewCallback;
    binding = itemFolderBinding;
    position = -1;
  }
}
