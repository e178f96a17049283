/*
 * Holds a caller-supplied RecyclerView as the root and returns it from getRoot. The class does no
 * inflation or child lookup.
 */
package com.synonex.videoinspector.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DiscardFramePolicyBinding implements ViewBinding {
   public final RecyclerView rootView;

   public DiscardFramePolicyBinding(RecyclerView rootView, RecyclerView recyclerView) {
      this.rootView = rootView;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
