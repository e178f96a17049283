/*
 * Inflates an item layout under a ConstraintLayout root and resolves six children in a fixed
 * order: a CheckView, a YYTextView, a RoundCornerPressedImageView, two more YYTextViews and a
 * TextView. The first missing child stops the chain and is reported by resource name in a
 * NullPointerException. The binding is returned only when all six children exist.
 */
package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.photopick.ui.widget.CheckView;
import com.synonex.videoinspector.view.RoundCornerPressedImageView;
import com.synonex.videoinspector.view.YYTextView;

public final class ItemTypedFileContentBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final CheckView checkView;
   public final YYTextView labelText;
   public final RoundCornerPressedImageView thumbnailView;
   public final YYTextView sizeText;
   public final TextView nameText;
   public final YYTextView dateText;

   public ItemTypedFileContentBinding(ConstraintLayout rootView, CheckView checkView, YYTextView labelText, RoundCornerPressedImageView thumbnailView, YYTextView sizeText, TextView nameText, YYTextView dateText) {
      this.rootView = rootView;
      this.checkView = checkView;
      this.labelText = labelText;
      this.thumbnailView = thumbnailView;
      this.sizeText = sizeText;
      this.nameText = nameText;
      this.dateText = dateText;
   }

   public static ItemTypedFileContentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      // Because attachToRoot is false, the row is not added to parent here, and parent only
      // supplies layout params.
      View view = inflater.inflate(2131493030, parent, false);
      // id is reassigned just before each lookup, so the throw names the failing view. If the
      // first four children resolve and nameText is missing, id is 2131297495 when the message is
      // built.
      int id = 2131296546;
      CheckView checkView = (CheckView)ViewBindings.findChildViewById(view, 2131296546);
      if (checkView != null) {
         id = 2131296679;
         YYTextView labelText = (YYTextView)ViewBindings.findChildViewById(view, 2131296679);
         if (labelText != null) {
            id = 2131296993;
            RoundCornerPressedImageView thumbnailView = (RoundCornerPressedImageView)ViewBindings.findChildViewById(view, 2131296993);
            if (thumbnailView != null) {
               id = 2131297400;
               YYTextView sizeText = (YYTextView)ViewBindings.findChildViewById(view, 2131297400);
               if (sizeText != null) {
                  id = 2131297495;
                  TextView nameText = (TextView)ViewBindings.findChildViewById(view, 2131297495);
                  if (nameText != null) {
                     id = 2131297526;
                     YYTextView dateText = (YYTextView)ViewBindings.findChildViewById(view, 2131297526);
                     if (dateText != null) {
                        // The nested null checks guarantee that no field of the binding is null,
                        // and the cast throws ClassCastException if the root is not a
                        // ConstraintLayout.
                        return new ItemTypedFileContentBinding((ConstraintLayout)view, checkView, labelText, thumbnailView, sizeText, nameText, dateText);
                     }
                  }
               }
            }
         }
      }

      // getResourceName turns the id of the failed lookup into its full resource name for the
      // message.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
