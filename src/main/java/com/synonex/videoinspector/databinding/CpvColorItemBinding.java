package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.view.ColorPanelView;

/**
 * Binding for cpv_color_item, one colour of the colour list: the colour panel and the check image
 * over it.
 */
public final class CpvColorItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView cpvColorImageView;

  @NonNull
  public final ColorPanelView cpvColorPanelView;

  public CpvColorItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView cpvColorImageView,
      @NonNull ColorPanelView cpvColorPanelView) {
    this.rootView = rootView;
    this.cpvColorImageView = cpvColorImageView;
    this.cpvColorPanelView = cpvColorPanelView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpvColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpvColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cpv_color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpvColorItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.cpv_color_image_view;
      ImageView cpvColorImageView = ViewBindings.findChildViewById(rootView, id);
      if (cpvColorImageView == null) {
        break missingId;
      }

      id = R.id.cpv_color_panel_view;
      ColorPanelView cpvColorPanelView = ViewBindings.findChildViewById(rootView, id);
      if (cpvColorPanelView == null) {
        break missingId;
      }

      return new CpvColorItemBinding((FrameLayout) rootView, cpvColorImageView, cpvColorPanelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
