/*
 * Lets ListAdapter diff folder stacks: two entries are the same item when ObjectUtil.equal holds,
 * and their contents count as unchanged when their hash codes match.
 */
package com.synonex.videoinspector.contentbrowser;

import androidx.recyclerview.widget.DiffUtil;

import app.util2.ObjectUtil;

import app.browser.FolderInfo;

public final class FolderItemCallback extends DiffUtil.ItemCallback {

  @Override
  public final boolean areContentsTheSame(Object object, Object object2) {
    final FolderInfo oldItem = (FolderInfo) object;
    final FolderInfo newItem = (FolderInfo) object2;
    return oldItem.hashCode() == newItem.hashCode();
  }

  @Override
  public final boolean areItemsTheSame(Object object, Object object2) {
    final FolderInfo oldItem = (FolderInfo) object;
    final FolderInfo newItem = (FolderInfo) object2;
    final boolean equals = ObjectUtil.equal(oldItem, newItem);
    return equals;
  }
}
