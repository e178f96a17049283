package com.synonex.videoinspector.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.synonex.videoinspector.artwork.fentador.DisplaySettledPhotoView;

/**
 * Holds the FrameLayout root and its photo view as given by the caller. No lookup or null check is
 * done here.
 */
public final class FragmentFramePreviewBinding implements ViewBinding {
   public final FrameLayout rootView;
   public final DisplaySettledPhotoView photoView;

   public FragmentFramePreviewBinding(FrameLayout rootView, DisplaySettledPhotoView photoView) {
      this.rootView = rootView;
      this.photoView = photoView;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
