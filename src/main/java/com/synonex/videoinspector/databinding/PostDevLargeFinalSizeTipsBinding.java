/*
 * Holds a root view and a RelativeLayout for tips, both handed in through the constructor.
 * Inflating and finding those views is therefore up to the caller before construction.
 */
package com.synonex.videoinspector.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PostDevLargeFinalSizeTipsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RelativeLayout tipsLayout;

  public PostDevLargeFinalSizeTipsBinding(@NonNull View rootView,
      @NonNull RelativeLayout tipsLayout) {
    this.rootView = rootView;
    this.tipsLayout = tipsLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
