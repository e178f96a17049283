/*
 * Wraps a LinearLayout supplied by the caller and returns it from getRoot. No inflation or child
 * lookup happens in this class.
 */
package com.synonex.videoinspector.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityPlayBoardBinding implements ViewBinding {
   public final LinearLayout rootView;

   public ActivityPlayBoardBinding(LinearLayout rootView) {
      this.rootView = rootView;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
