package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.view.ColorPickerView;

/**
 * Binding for bg_color_pick_dialog: the colour rows (colorPicker), the preview of the chosen
 * background with its pages, and the box shown while a page is redrawn (colorPalette).
 */
public final class BgColorPickDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ColorPickerView colorPicker;

  @NonNull
  public final RecyclerView previewList;

  @NonNull
  public final LinearLayout colorPalette;

  @NonNull
  public final View backgroundPreview;

  public BgColorPickDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull ColorPickerView colorPicker,
      @NonNull RecyclerView previewList, @NonNull LinearLayout colorPalette,
      @NonNull View backgroundPreview) {
    this.rootView = rootView;
    this.textView = textView;
    this.textView2 = textView2;
    this.colorPicker = colorPicker;
    this.previewList = previewList;
    this.colorPalette = colorPalette;
    this.backgroundPreview = backgroundPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgColorPickDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgColorPickDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bg_color_pick_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgColorPickDialogBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.firstText_89;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView_de;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.colorPickerView;
      ColorPickerView colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.recyclerView_1be;
      RecyclerView previewList = ViewBindings.findChildViewById(rootView, id);
      if (previewList == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.linearLayout_242;
      LinearLayout colorPalette = ViewBindings.findChildViewById(rootView, id);
      if (colorPalette == null) {
        break missingId;
      }

      id = R.id.frameLayout_504;
      View backgroundPreview = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPreview == null) {
        break missingId;
      }

      return new BgColorPickDialogBinding((LinearLayout) rootView, textView, textView2,
          colorPicker, previewList, colorPalette, backgroundPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
