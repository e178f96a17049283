package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.view.BottomShowRoundAngleLinearLayout;
import com.synonex.videoinspector.view.YYRelativeLayout;
import com.synonex.videoinspector.view.YYTextView;

/**
 * Binding for post_dev_sampleloop_choose_dialog, the loop chooser: full loop, or a custom count
 * with minus and plus, and cancel and confirm in a bottom panel.
 */
public final class PostDevSampleloopChooseDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final AppCompatImageView ivMinus;

  @NonNull
  public final AppCompatImageView ivPlus;

  @NonNull
  public final YYTextView tvFullLoop;

  @NonNull
  public final YYRelativeLayout layoutCustomCount;

  @NonNull
  public final BottomShowRoundAngleLinearLayout contentLayout;

  @NonNull
  public final TextView tvLoopCount;

  public PostDevSampleloopChooseDialogBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull AppCompatImageView ivMinus,
      @NonNull AppCompatImageView ivPlus, @NonNull YYTextView tvFullLoop,
      @NonNull YYRelativeLayout layoutCustomCount,
      @NonNull BottomShowRoundAngleLinearLayout contentLayout, @NonNull TextView tvLoopCount) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.tvFullLoop = tvFullLoop;
    this.layoutCustomCount = layoutCustomCount;
    this.contentLayout = contentLayout;
    this.tvLoopCount = tvLoopCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostDevSampleloopChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostDevSampleloopChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_dev_sampleloop_choose_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostDevSampleloopChooseDialogBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.firstText_89;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.imageView2_98;
      AppCompatImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.imageView3;
      AppCompatImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.tvFullLoop;
      YYTextView tvFullLoop = ViewBindings.findChildViewById(rootView, id);
      if (tvFullLoop == null) {
        break missingId;
      }

      id = R.id.layoutCustomCount;
      YYRelativeLayout layoutCustomCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomCount == null) {
        break missingId;
      }

      id = R.id.roundAngleLayout;
      BottomShowRoundAngleLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.textView3_487;
      TextView tvLoopCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoopCount == null) {
        break missingId;
      }

      return new PostDevSampleloopChooseDialogBinding((FrameLayout) rootView, btnCancel, btnConfirm,
          ivMinus, ivPlus, tvFullLoop, layoutCustomCount, contentLayout, tvLoopCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
