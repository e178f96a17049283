/*
 * Keeps a FrameLayout root and an ImageView from the caller in public final fields and returns the
 * root from getRoot. Nothing is inflated or looked up here.
 */
package com.synonex.videoinspector.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class ItemPicturePreviewBinding implements ViewBinding {
   public final FrameLayout rootView;
   public final ImageView imageView;

   public ItemPicturePreviewBinding(FrameLayout rootView, ImageView imageView) {
      this.rootView = rootView;
      this.imageView = imageView;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
