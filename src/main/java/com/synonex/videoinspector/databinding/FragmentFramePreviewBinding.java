/*
 * Binds a FrameLayout root by finding its DisplaySettledPhotoView child, then keeps both as public
 * final fields.
 */
package com.synonex.videoinspector.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.artwork.fentador.DisplaySettledPhotoView;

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

   /** Binds the inflated fragment_frame_preview; its photo view is required. */
   @NonNull
   public static FragmentFramePreviewBinding bind(@NonNull View rootView) {
      // Keeping the id in a local lets the lookup and the error message use the same value.
      int id = R.id.photoView_331;
      DisplaySettledPhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      // A missing child throws at bind time instead of leaving photoView null for later callers.
      if (photoView == null) {
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new FragmentFramePreviewBinding((FrameLayout) rootView, photoView);
   }
}
