/*
 * Exposes a FixedDimensionFrameLayout root and its StyledPlayerView as public final fields, and
 * returns the root from getRoot.
 */
package com.synonex.videoinspector.databinding;

import android.view.View;

import com.synonex.videoinspector.exo.StyledPlayerView;
import androidx.viewbinding.ViewBinding;

import com.synonex.videoinspector.photopick.ui.FixedDimensionFrameLayout;

/**
 * Holds the root and StyledPlayerView as given by the caller, without any lookup.
 */
public final class FragmentPreviewVideoDetailBinding implements ViewBinding {
   /**
    * getRoot returns this field typed only as View, so callers that need the
    * FixedDimensionFrameLayout type read the field directly.
    */
   public final FixedDimensionFrameLayout rootView;
   public final StyledPlayerView playerView;

   public FragmentPreviewVideoDetailBinding(FixedDimensionFrameLayout rootView, StyledPlayerView playerView) {
      this.rootView = rootView;
      this.playerView = playerView;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
