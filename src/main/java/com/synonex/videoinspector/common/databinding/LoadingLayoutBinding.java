package com.synonex.videoinspector.common.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.view.YYTextView;

/**
 * Holds only the root, and getRoot returns exactly the ConstraintLayout passed to the constructor.
 */
public final class LoadingLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public LoadingLayoutBinding(ConstraintLayout rootLayout) {
    this.rootLayout = rootLayout;
  }


  @Override
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * Binds the inflated loading_layout. Like ViewBindingFactory kind 5, the progress bar, the box
   * and the text must be present, though only the root is kept.
   */
  @NonNull
  public static LoadingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.loadingBox;
      View loadingBox = ViewBindings.findChildViewById(rootView, id);
      if (loadingBox == null) {
        break missingId;
      }

      id = R.id.loadingText;
      YYTextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      return new LoadingLayoutBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
