/*
 * Pairs a TextView root with a second TextView for left-side text. It is built directly by its
 * constructor from the two views the caller supplies.
 */
package com.synonex.videoinspector.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PostDevDimensionTitleItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView leftText;

  public PostDevDimensionTitleItemBinding(@NonNull TextView rootView, @NonNull TextView leftText) {
    this.rootView = rootView;
    this.leftText = leftText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
