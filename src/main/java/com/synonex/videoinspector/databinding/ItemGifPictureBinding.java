/*
 * Pairs a RelativeLayout root with a GifDisplayView, both supplied to the constructor and kept in
 * public final fields. getRoot hands back the root unchanged.
 */
package com.synonex.videoinspector.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.synonex.videoinspector.concat.GifDisplayView;

public final class ItemGifPictureBinding implements ViewBinding {
   public final RelativeLayout rootView;
   public final GifDisplayView gifView;

   public ItemGifPictureBinding(RelativeLayout rootView, GifDisplayView gifView) {
      this.rootView = rootView;
      this.gifView = gifView;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
