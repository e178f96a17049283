/*
 * Stores a ConstraintLayout root and a Button passed in by the caller, and getRoot returns the
 * root. No inflation or child lookup occurs in this class.
 */
package com.synonex.videoinspector.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemFolderBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final Button folderButton;

   public ItemFolderBinding(ConstraintLayout rootView, Button folderButton) {
      this.rootView = rootView;
      this.folderButton = folderButton;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
