/*
 * Holds a LinearLayout root and a TextView, both given by the caller, in public final fields. It
 * returns the root from getRoot without looking up any child.
 */
package com.synonex.videoinspector.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemDirLocationBinding implements ViewBinding {
   public final LinearLayout rootView;
   public final TextView locationText;

   public ItemDirLocationBinding(LinearLayout rootView, TextView locationText) {
      this.rootView = rootView;
      this.locationText = locationText;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
