package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.artwork.PlaySpeedSeekBar;
import com.synonex.videoinspector.artwork.ellavan.DimensionSeekBar;

/**
 * Binding for post_dev_sample_tweak_panel, the two panels that tweak a sample: the scale panel
 * (slider, down, reset and up) and the option panel (picker), each with a close button.
 */
public final class PostDevSampleTweakPanelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView optionCloseButton;

  @NonNull
  public final AppCompatImageView scaleCloseButton;

  @NonNull
  public final AppCompatButton scaleDownButton;

  @NonNull
  public final AppCompatButton scaleResetButton;

  @NonNull
  public final AppCompatButton scaleUpButton;

  @NonNull
  public final ConstraintLayout optionPanel;

  @NonNull
  public final ConstraintLayout scalePanel;

  @NonNull
  public final DimensionSeekBar scaleSeekBar;

  @NonNull
  public final PlaySpeedSeekBar optionPicker;

  public PostDevSampleTweakPanelBinding(@NonNull View rootView,
      @NonNull AppCompatImageView optionCloseButton, @NonNull AppCompatImageView scaleCloseButton,
      @NonNull AppCompatButton scaleDownButton, @NonNull AppCompatButton scaleResetButton,
      @NonNull AppCompatButton scaleUpButton, @NonNull ConstraintLayout optionPanel,
      @NonNull ConstraintLayout scalePanel, @NonNull DimensionSeekBar scaleSeekBar,
      @NonNull PlaySpeedSeekBar optionPicker) {
    this.rootView = rootView;
    this.optionCloseButton = optionCloseButton;
    this.scaleCloseButton = scaleCloseButton;
    this.scaleDownButton = scaleDownButton;
    this.scaleResetButton = scaleResetButton;
    this.scaleUpButton = scaleUpButton;
    this.optionPanel = optionPanel;
    this.scalePanel = scalePanel;
    this.scaleSeekBar = scaleSeekBar;
    this.optionPicker = optionPicker;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PostDevSampleTweakPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostDevSampleTweakPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_dev_sample_tweak_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostDevSampleTweakPanelBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.imageView1;
      AppCompatImageView optionCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (optionCloseButton == null) {
        break missingId;
      }

      id = R.id.imageView2;
      AppCompatImageView scaleCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (scaleCloseButton == null) {
        break missingId;
      }

      id = R.id.textView3_a6;
      AppCompatButton scaleDownButton = ViewBindings.findChildViewById(rootView, id);
      if (scaleDownButton == null) {
        break missingId;
      }

      id = R.id.textView4_a7;
      AppCompatButton scaleResetButton = ViewBindings.findChildViewById(rootView, id);
      if (scaleResetButton == null) {
        break missingId;
      }

      id = R.id.button3;
      AppCompatButton scaleUpButton = ViewBindings.findChildViewById(rootView, id);
      if (scaleUpButton == null) {
        break missingId;
      }

      id = R.id.linearLayout_2ac;
      LinearLayout linearLayout2ac = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2ac == null) {
        break missingId;
      }

      id = R.id.linearLayout_2ad;
      LinearLayout linearLayout2ad = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2ad == null) {
        break missingId;
      }

      id = R.id.linearLayout_2b6;
      LinearLayout linearLayout2b6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2b6 == null) {
        break missingId;
      }

      id = R.id.constraintLayout1_378;
      ConstraintLayout optionPanel = ViewBindings.findChildViewById(rootView, id);
      if (optionPanel == null) {
        break missingId;
      }

      id = R.id.constraintLayout2_379;
      ConstraintLayout scalePanel = ViewBindings.findChildViewById(rootView, id);
      if (scalePanel == null) {
        break missingId;
      }

      id = R.id.dimensionSeekBar_397;
      DimensionSeekBar scaleSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (scaleSeekBar == null) {
        break missingId;
      }

      id = R.id.speedSeekBar_398;
      PlaySpeedSeekBar optionPicker = ViewBindings.findChildViewById(rootView, id);
      if (optionPicker == null) {
        break missingId;
      }

      id = R.id.textView_4c7;
      TextView textView4c7 = ViewBindings.findChildViewById(rootView, id);
      if (textView4c7 == null) {
        break missingId;
      }

      id = R.id.textView_4d3;
      TextView textView4d3 = ViewBindings.findChildViewById(rootView, id);
      if (textView4d3 == null) {
        break missingId;
      }

      return new PostDevSampleTweakPanelBinding(rootView, optionCloseButton, scaleCloseButton,
          scaleDownButton, scaleResetButton, scaleUpButton, optionPanel, scalePanel, scaleSeekBar,
          optionPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
