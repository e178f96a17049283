package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.quateto.tweak.ClipImageView;

/**
 * Binding for picture_tweak_dialog, where one picture is placed in the GIF frame: the clip image
 * over its preview background, the align, fit, fill and rotate buttons, and cancel and confirm.
 */
public final class PictureTweakDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView alignBottomButton;

  @NonNull
  public final TextView alignCenterButton;

  @NonNull
  public final TextView alignLeftButton;

  @NonNull
  public final TextView alignRightButton;

  @NonNull
  public final TextView alignTopButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView fillHeightToggle;

  @NonNull
  public final TextView fillWidthToggle;

  @NonNull
  public final TextView fitButton;

  @NonNull
  public final TextView rotateButton;

  @NonNull
  public final ClipImageView clipImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout previewBackground;

  public PictureTweakDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alignBottomButton, @NonNull TextView alignCenterButton,
      @NonNull TextView alignLeftButton, @NonNull TextView alignRightButton,
      @NonNull TextView alignTopButton, @NonNull TextView cancelButton,
      @NonNull TextView confirmButton, @NonNull TextView fillHeightToggle,
      @NonNull TextView fillWidthToggle, @NonNull TextView fitButton,
      @NonNull TextView rotateButton, @NonNull ClipImageView clipImage,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout previewBackground) {
    this.rootView = rootView;
    this.alignBottomButton = alignBottomButton;
    this.alignCenterButton = alignCenterButton;
    this.alignLeftButton = alignLeftButton;
    this.alignRightButton = alignRightButton;
    this.alignTopButton = alignTopButton;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.fillHeightToggle = fillHeightToggle;
    this.fillWidthToggle = fillWidthToggle;
    this.fitButton = fitButton;
    this.rotateButton = rotateButton;
    this.clipImage = clipImage;
    this.progressBar = progressBar;
    this.previewBackground = previewBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureTweakDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureTweakDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.picture_tweak_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureTweakDialogBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.textView_80;
      TextView alignBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (alignBottomButton == null) {
        break missingId;
      }

      id = R.id.firstText_89;
      TextView alignCenterButton = ViewBindings.findChildViewById(rootView, id);
      if (alignCenterButton == null) {
        break missingId;
      }

      id = R.id.textView3_a6;
      TextView alignLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (alignLeftButton == null) {
        break missingId;
      }

      id = R.id.textView4_a7;
      TextView alignRightButton = ViewBindings.findChildViewById(rootView, id);
      if (alignRightButton == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView alignTopButton = ViewBindings.findChildViewById(rootView, id);
      if (alignTopButton == null) {
        break missingId;
      }

      id = R.id.textView6_fa;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.textView7_fb;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.textView8_110;
      TextView fillHeightToggle = ViewBindings.findChildViewById(rootView, id);
      if (fillHeightToggle == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView fillWidthToggle = ViewBindings.findChildViewById(rootView, id);
      if (fillWidthToggle == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView fitButton = ViewBindings.findChildViewById(rootView, id);
      if (fitButton == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView rotateButton = ViewBindings.findChildViewById(rootView, id);
      if (rotateButton == null) {
        break missingId;
      }

      id = R.id.clipImageView;
      ClipImageView clipImage = ViewBindings.findChildViewById(rootView, id);
      if (clipImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.frameLayout_504;
      FrameLayout previewBackground = ViewBindings.findChildViewById(rootView, id);
      if (previewBackground == null) {
        break missingId;
      }

      return new PictureTweakDialogBinding((LinearLayout) rootView, alignBottomButton,
          alignCenterButton, alignLeftButton, alignRightButton, alignTopButton, cancelButton,
          confirmButton, fillHeightToggle, fillWidthToggle, fitButton, rotateButton, clipImage,
          progressBar, previewBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
