/*
 * Wraps an AlbumItemView that is itself the root and returns it from getRoot. The constructor only
 * stores it.
 */
package com.synonex.videoinspector.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.synonex.videoinspector.photopick.ui.widget.AlbumItemView;

public final class ItemAlbumListBinding implements ViewBinding {
   public final AlbumItemView rootView;

   public ItemAlbumListBinding(AlbumItemView rootView) {
      this.rootView = rootView;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
