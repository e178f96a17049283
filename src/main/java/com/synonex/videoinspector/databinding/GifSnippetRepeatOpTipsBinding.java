/*
 * Keeps a TextView that serves as the whole root and returns it from getRoot. Construction does no
 * inflation or child lookup.
 */
package com.synonex.videoinspector.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class GifSnippetRepeatOpTipsBinding implements ViewBinding {
   public final TextView rootView;

   public GifSnippetRepeatOpTipsBinding(TextView rootView, TextView tipsText) {
      this.rootView = rootView;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
