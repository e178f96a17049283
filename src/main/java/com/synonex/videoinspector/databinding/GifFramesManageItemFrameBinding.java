/*
 * Inflates an item with a ConstraintLayout root and finds a CheckBox, a
 * RoundCornerPressedImageView and a YYTextView inside it, in that order. It stops at the first
 * view that is missing.
 */
package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.view.RoundCornerPressedImageView;
import com.synonex.videoinspector.view.YYTextView;

public final class GifFramesManageItemFrameBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final CheckBox checkBox;
   public final RoundCornerPressedImageView imageView;
   public final YYTextView textView;

   public GifFramesManageItemFrameBinding(ConstraintLayout rootView, CheckBox checkBox, RoundCornerPressedImageView imageView, YYTextView textView) {
      this.rootView = rootView;
      this.checkBox = checkBox;
      this.imageView = imageView;
      this.textView = textView;
   }

   public static GifFramesManageItemFrameBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      // Because attachToRoot is false, parent supplies layout params only, and the caller adds the
      // returned root to a container.
      View view = inflater.inflate(2131492984, parent, false);
      // id is advanced before each lookup so the thrown message names the view that was not found.
      // With checkBox and imageView present but textView absent, id is 2131297396 at the throw.
      int id = 2131296546;
      CheckBox checkBox = (CheckBox)ViewBindings.findChildViewById(view, 2131296546);
      if (checkBox != null) {
         id = 2131296757;
         RoundCornerPressedImageView imageView = (RoundCornerPressedImageView)ViewBindings.findChildViewById(view, 2131296757);
         if (imageView != null) {
            id = 2131297396;
            YYTextView textView = (YYTextView)ViewBindings.findChildViewById(view, 2131297396);
            if (textView != null) {
               // The cast requires the inflated root to be a ConstraintLayout.
               return new GifFramesManageItemFrameBinding((ConstraintLayout)view, checkBox, imageView, textView);
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
