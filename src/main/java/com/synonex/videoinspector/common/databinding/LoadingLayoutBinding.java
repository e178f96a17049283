package com.synonex.videoinspector.common.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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
}
