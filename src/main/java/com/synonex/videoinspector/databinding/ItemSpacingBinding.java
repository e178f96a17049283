/*
 * Holds two plain Views, a root and a spacer, exactly as passed to the constructor, and returns
 * the root from getRoot.
 */
package com.synonex.videoinspector.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemSpacingBinding implements ViewBinding {
   public final View rootView;
   public final View spacerView;

   public ItemSpacingBinding(View rootView, View spacerView) {
      this.rootView = rootView;
      this.spacerView = spacerView;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
