package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.artwork.ellavan.DimensionSeekBar;
import com.synonex.videoinspector.view.BottomShowRoundAngleLinearLayout;

/**
 * Binding for post_dev_colrdf_choose_dialog, the colour count chooser: the slider with its prompt
 * and value, and cancel and confirm in a bottom panel.
 */
public final class PostDevColrdfChooseDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button btnNeg;

  @NonNull
  public final Button btnPos;

  @NonNull
  public final BottomShowRoundAngleLinearLayout btnLayout;

  @NonNull
  public final DimensionSeekBar colrdfSeekBar;

  @NonNull
  public final TextView speedInfo;

  @NonNull
  public final TextView speedValue;

  public PostDevColrdfChooseDialogBinding(@NonNull FrameLayout rootView, @NonNull Button btnNeg,
      @NonNull Button btnPos, @NonNull BottomShowRoundAngleLinearLayout btnLayout,
      @NonNull DimensionSeekBar colrdfSeekBar, @NonNull TextView speedInfo,
      @NonNull TextView speedValue) {
    this.rootView = rootView;
    this.btnNeg = btnNeg;
    this.btnPos = btnPos;
    this.btnLayout = btnLayout;
    this.colrdfSeekBar = colrdfSeekBar;
    this.speedInfo = speedInfo;
    this.speedValue = speedValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostDevColrdfChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostDevColrdfChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_dev_colrdf_choose_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostDevColrdfChooseDialogBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.btn_neg;
      Button btnNeg = ViewBindings.findChildViewById(rootView, id);
      if (btnNeg == null) {
        break missingId;
      }

      id = R.id.btn_pos;
      Button btnPos = ViewBindings.findChildViewById(rootView, id);
      if (btnPos == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      BottomShowRoundAngleLinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.colrdf_seek_bar;
      DimensionSeekBar colrdfSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (colrdfSeekBar == null) {
        break missingId;
      }

      id = R.id.speedInfo;
      TextView speedInfo = ViewBindings.findChildViewById(rootView, id);
      if (speedInfo == null) {
        break missingId;
      }

      id = R.id.speedValue;
      TextView speedValue = ViewBindings.findChildViewById(rootView, id);
      if (speedValue == null) {
        break missingId;
      }

      return new PostDevColrdfChooseDialogBinding((FrameLayout) rootView, btnNeg, btnPos, btnLayout,
          colrdfSeekBar, speedInfo, speedValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
