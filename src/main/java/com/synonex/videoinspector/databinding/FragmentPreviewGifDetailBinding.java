/*
 * Pairs a FixedDimensionFrameLayout root with a GifPresentView. Both are passed in by the caller
 * and stored unchanged in public final fields, and getRoot returns the root.
 */
package com.synonex.videoinspector.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.synonex.videoinspector.gif.GifPresentView;
import com.synonex.videoinspector.photopick.ui.FixedDimensionFrameLayout;

public final class FragmentPreviewGifDetailBinding implements ViewBinding {
   public final FixedDimensionFrameLayout rootView;
   public final GifPresentView gifView;

   public FragmentPreviewGifDetailBinding(FixedDimensionFrameLayout rootView, GifPresentView gifView) {
      this.rootView = rootView;
      this.gifView = gifView;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
