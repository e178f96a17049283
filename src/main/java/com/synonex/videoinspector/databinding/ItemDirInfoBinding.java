/*
 * Inflates an item and resolves two TextViews and an ImageView under its ConstraintLayout root. If
 * a child is missing, it throws a NullPointerException that names the first missing one.
 */
package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDirInfoBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final TextView titleText;
   public final TextView subtitleText;
   public final ImageView iconImage;

   public ItemDirInfoBinding(ConstraintLayout rootView, TextView titleText, TextView subtitleText, ImageView iconImage) {
      this.rootView = rootView;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.iconImage = iconImage;
   }

   public static ItemDirInfoBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      // With attachToRoot false, the inflated view is not added to parent, and parent only shapes
      // its layout params.
      View view = inflater.inflate(2131493015, parent, false);
      // id tracks the lookup in progress. If titleText and subtitleText resolve but iconImage does
      // not, the message is built from 2131296750.
      int id = 2131296611;
      TextView titleText = (TextView)ViewBindings.findChildViewById(view, 2131296611);
      if (titleText != null) {
         id = 2131296614;
         TextView subtitleText = (TextView)ViewBindings.findChildViewById(view, 2131296614);
         if (subtitleText != null) {
            id = 2131296750;
            ImageView iconImage = (ImageView)ViewBindings.findChildViewById(view, 2131296750);
            if (iconImage != null) {
               // This line is reached only when all three children are found, and the cast needs a
               // ConstraintLayout root or it throws ClassCastException.
               return new ItemDirInfoBinding((ConstraintLayout)view, titleText, subtitleText, iconImage);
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
