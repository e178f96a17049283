/*
 * Stores a caller-supplied LinearLayout root and a second LinearLayout in public final fields.
 * getRoot returns the root, and no view lookup happens here.
 */
package com.synonex.videoinspector.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class GifSnippetRepeatAddBinding implements ViewBinding {
   public final LinearLayout rootView;
   public final LinearLayout firstLayout;

   public GifSnippetRepeatAddBinding(LinearLayout rootView, LinearLayout firstLayout) {
      this.rootView = rootView;
      this.firstLayout = firstLayout;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
