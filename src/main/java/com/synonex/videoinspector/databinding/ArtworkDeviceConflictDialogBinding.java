/*
 * Binds an existing FrameLayout root by finding two TextViews and a YYTextView inside it, in that
 * order, and throws NullPointerException if any of them is absent.
 */
package com.synonex.videoinspector.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.view.YYTextView;

public final class ArtworkDeviceConflictDialogBinding implements ViewBinding {
   public final FrameLayout rootView;
   public final TextView primaryText;
   public final TextView secondaryText;
   public final YYTextView actionText;

   public ArtworkDeviceConflictDialogBinding(FrameLayout rootView, TextView primaryText, TextView secondaryText, YYTextView actionText) {
      this.rootView = rootView;
      this.primaryText = primaryText;
      this.secondaryText = secondaryText;
      this.actionText = actionText;
   }

   public static ArtworkDeviceConflictDialogBinding bind(View rootView) {
      // id always holds the constant of the lookup in progress, so after a failure it names the
      // missing view. For example, if primaryText is found but secondaryText is not, id is
      // 2131297365 when the message is built.
      int id = 2131296502;
      TextView primaryText = (TextView)ViewBindings.findChildViewById(rootView, 2131296502);
      if (primaryText != null) {
         id = 2131297365;
         TextView secondaryText = (TextView)ViewBindings.findChildViewById(rootView, 2131297365);
         if (secondaryText != null) {
            id = 2131297403;
            YYTextView actionText = (YYTextView)ViewBindings.findChildViewById(rootView, 2131297403);
            if (actionText != null) {
               // This line is reached only when all three children exist, and the cast requires
               // rootView itself to be a FrameLayout.
               return new ArtworkDeviceConflictDialogBinding((FrameLayout)rootView, primaryText, secondaryText, actionText);
            }
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
