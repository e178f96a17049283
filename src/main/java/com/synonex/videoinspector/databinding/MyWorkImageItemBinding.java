/*
 * Inflates an item whose root is a FrameLayoutOnGridRecyclerView and finds a CheckView, a
 * YYTextView and a WorkImageView inside it, in that order. It fails on the first one that is
 * absent.
 */
package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.photopick.ui.widget.CheckView;
import com.synonex.videoinspector.view.YYTextView;
import com.synonex.videoinspector.work.view.FrameLayoutOnGridRecyclerView;
import com.synonex.videoinspector.work.view.WorkImageView;

public final class MyWorkImageItemBinding implements ViewBinding {
   public final FrameLayoutOnGridRecyclerView rootView;
   public final CheckView checkView;
   public final YYTextView labelText;
   public final WorkImageView imageView;

   public MyWorkImageItemBinding(FrameLayoutOnGridRecyclerView rootView, CheckView checkView, YYTextView labelText, WorkImageView imageView) {
      this.rootView = rootView;
      this.checkView = checkView;
      this.labelText = labelText;
      this.imageView = imageView;
   }

   public static MyWorkImageItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      // Because attachToRoot is false, parent only supplies layout params, and the returned root
      // is not yet in the view hierarchy.
      View view = inflater.inflate(2131493095, parent, false);
      // id follows the current lookup. With checkView and labelText found but imageView missing,
      // id is 2131296707 at the throw.
      int id = 2131296546;
      CheckView checkView = (CheckView)ViewBindings.findChildViewById(view, 2131296546);
      if (checkView != null) {
         id = 2131296679;
         YYTextView labelText = (YYTextView)ViewBindings.findChildViewById(view, 2131296679);
         if (labelText != null) {
            id = 2131296707;
            WorkImageView imageView = (WorkImageView)ViewBindings.findChildViewById(view, 2131296707);
            if (imageView != null) {
               // The cast requires the inflated root to be a FrameLayoutOnGridRecyclerView, and
               // any other root type throws ClassCastException.
               return new MyWorkImageItemBinding((FrameLayoutOnGridRecyclerView)view, checkView, labelText, imageView);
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
