/*
 * Inflates an item whose root view is an AdFrameLayout and exposes that single view twice, as
 * rootView and as adFrame.
 */
package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.synonex.videoinspector.ads.base.AdFrameLayout;

public final class AdItemBinding implements ViewBinding {
   public final AdFrameLayout rootView;
   public final AdFrameLayout adFrame;

   public AdItemBinding(AdFrameLayout rootView, AdFrameLayout adFrame) {
      this.rootView = rootView;
      this.adFrame = adFrame;
   }

   public static AdItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      // With attachToRoot false, parent only supplies layout params, and the caller must add the
      // view itself.
      View view = inflater.inflate(2131492919, parent, false);
      if (view == null) {
         throw new NullPointerException("rootView");
      }
      // Both fields get this one instance; the cast throws ClassCastException if the inflated root
      // is another type.
      AdFrameLayout layout = (AdFrameLayout)view;
      return new AdItemBinding(layout, layout);
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
