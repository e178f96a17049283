package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.artwork.ellavan.DimensionSeekBar;

/**
 * Binding for post_dev_customize_dimension_item, the free dimension row of the dimension chooser:
 * the check icon, the size slider with minus and plus, and the width, height and percent texts.
 */
public final class PostDevCustomizeDimensionItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView leftButton;

  @NonNull
  public final AppCompatImageView rightButton;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final DimensionSeekBar seekBar;

  @NonNull
  public final TextView heightText;

  @NonNull
  public final TextView widthText;

  @NonNull
  public final TextView percentText;

  public PostDevCustomizeDimensionItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView leftButton, @NonNull AppCompatImageView rightButton,
      @NonNull ImageView checkIcon, @NonNull LinearLayout container,
      @NonNull DimensionSeekBar seekBar, @NonNull TextView heightText, @NonNull TextView widthText,
      @NonNull TextView percentText) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.checkIcon = checkIcon;
    this.container = container;
    this.seekBar = seekBar;
    this.heightText = heightText;
    this.widthText = widthText;
    this.percentText = percentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostDevCustomizeDimensionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostDevCustomizeDimensionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_dev_customize_dimension_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostDevCustomizeDimensionItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.imageView2_98;
      AppCompatImageView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.imageView3;
      AppCompatImageView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.checkIcon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.linearLayout_253;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.firstDimensionBar;
      DimensionSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.fifthText_45e;
      TextView heightText = ViewBindings.findChildViewById(rootView, id);
      if (heightText == null) {
        break missingId;
      }

      id = R.id.sixthText;
      TextView widthText = ViewBindings.findChildViewById(rootView, id);
      if (widthText == null) {
        break missingId;
      }

      id = R.id.ninthText;
      TextView percentText = ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }

      id = R.id.textView4_4dc;
      TextView textView44dc = ViewBindings.findChildViewById(rootView, id);
      if (textView44dc == null) {
        break missingId;
      }

      return new PostDevCustomizeDimensionItemBinding((LinearLayout) rootView, leftButton,
          rightButton, checkIcon, container, seekBar, heightText, widthText, percentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
