package com.synonex.videoinspector.databinding;

import android.view.View;

import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.synonex.videoinspector.photopick.ui.FixedDimensionFrameLayout;

/**
 * Holds the root and media3 PlayerView as given by the caller, without any lookup.
 */
public final class FragmentPreviewVideoDetailBinding implements ViewBinding {
   public final FixedDimensionFrameLayout rootView;
   public final PlayerView playerView;

   public FragmentPreviewVideoDetailBinding(FixedDimensionFrameLayout rootView, PlayerView playerView) {
      this.rootView = rootView;
      this.playerView = playerView;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
