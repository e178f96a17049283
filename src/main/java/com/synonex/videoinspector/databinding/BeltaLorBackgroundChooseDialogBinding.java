package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.view.BottomShowRoundAngleLinearLayout;
import com.synonex.videoinspector.view.ColorPickerView;

/**
 * Binding for belta_lor_background_choose_dialog, the background choice of joined GIFs: no
 * background, a colour, the colour picker, in a bottom panel (root) that slides in and out.
 */
public final class BeltaLorBackgroundChooseDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button none;

  @NonNull
  public final Button color;

  @NonNull
  public final ColorPickerView colorPickView;

  @NonNull
  public final BottomShowRoundAngleLinearLayout root;

  public BeltaLorBackgroundChooseDialogBinding(@NonNull FrameLayout rootView, @NonNull Button none,
      @NonNull Button color, @NonNull ColorPickerView colorPickView, @NonNull BottomShowRoundAngleLinearLayout root) {
    this.rootView = rootView;
    this.none = none;
    this.color = color;
    this.colorPickView = colorPickView;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeltaLorBackgroundChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeltaLorBackgroundChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.belta_lor_background_choose_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeltaLorBackgroundChooseDialogBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.none;
      Button none = ViewBindings.findChildViewById(rootView, id);
      if (none == null) {
        break missingId;
      }

      id = R.id.color;
      Button color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.color_pick_view;
      ColorPickerView colorPickView = ViewBindings.findChildViewById(rootView, id);
      if (colorPickView == null) {
        break missingId;
      }

      id = R.id.root;
      BottomShowRoundAngleLinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      return new BeltaLorBackgroundChooseDialogBinding((FrameLayout) rootView, none, color,
          colorPickView, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
