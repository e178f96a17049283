package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.artwork.ellavan.DimensionSeekBar;
import com.synonex.videoinspector.gif.GifPresentView;
import com.synonex.videoinspector.view.SealDragSeekBar;

/**
 * Binding for gif_to_video, where a GIF becomes a video: presenter, seek bar, repeat and fps
 * sliders and the frame, percent, repeat and duration texts. Fields the screen reads by letter
 * (b, i, l, o, p, s, t, u) keep their short names; the rest are named for what their callers do
 * with them, in constructor order.
 */
public final class GifToVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView b;

  @NonNull
  public final AppCompatImageView leftButton;

  @NonNull
  public final AppCompatImageView rightButton;

  @NonNull
  public final TextView headModeText;

  @NonNull
  public final TextView headReverseModeText;

  @NonNull
  public final TextView reverseModeText;

  @NonNull
  public final TextView encoderHintText;

  @NonNull
  public final GifPresentView i;

  @NonNull
  public final LinearLayout encoderOption;

  @NonNull
  public final LinearLayout frameRateOptions;

  @NonNull
  public final SealDragSeekBar l;

  @NonNull
  public final DimensionSeekBar dimensionSeekBar;

  @NonNull
  public final DimensionSeekBar repeatSeekBar;

  @NonNull
  public final TextView o;

  @NonNull
  public final TextView p;

  @NonNull
  public final TextView frameRateText;

  @NonNull
  public final TextView sourceButton;

  @NonNull
  public final TextView s;

  @NonNull
  public final TextView t;

  @NonNull
  public final TextView u;

  /**
   * Labels that only take the screen's font (GifCodecSetup); none of the twenty views the factory
   * passes in is one of them, so they are looked up here.
   */
  public final TextView sizeText;

  public final TextView modeText;

  public final TextView dimensionText;

  public GifToVideoBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView b,
      @NonNull AppCompatImageView leftButton, @NonNull AppCompatImageView rightButton, @NonNull TextView headModeText,
      @NonNull TextView headReverseModeText, @NonNull TextView reverseModeText, @NonNull TextView encoderHintText, @NonNull GifPresentView i,
      @NonNull LinearLayout encoderOption, @NonNull LinearLayout frameRateOptions, @NonNull SealDragSeekBar l,
      @NonNull DimensionSeekBar dimensionSeekBar, @NonNull DimensionSeekBar repeatSeekBar, @NonNull TextView o,
      @NonNull TextView p, @NonNull TextView frameRateText, @NonNull TextView sourceButton, @NonNull TextView s,
      @NonNull TextView t, @NonNull TextView u) {
    this.rootView = rootView;
    this.b = b;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.headModeText = headModeText;
    this.headReverseModeText = headReverseModeText;
    this.reverseModeText = reverseModeText;
    this.encoderHintText = encoderHintText;
    this.i = i;
    this.encoderOption = encoderOption;
    this.frameRateOptions = frameRateOptions;
    this.l = l;
    this.dimensionSeekBar = dimensionSeekBar;
    this.repeatSeekBar = repeatSeekBar;
    this.o = o;
    this.p = p;
    this.frameRateText = frameRateText;
    this.sourceButton = sourceButton;
    this.s = s;
    this.t = t;
    this.u = u;
    this.sizeText = ViewBindings.findChildViewById(rootView, R.id.sizeText);
    this.modeText = ViewBindings.findChildViewById(rootView, R.id.modeText);
    this.dimensionText = ViewBindings.findChildViewById(rootView, R.id.dimensionText);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GifToVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GifToVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gif_to_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GifToVideoBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.imageView;
      AppCompatImageView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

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

      id = R.id.firstText_e2;
      TextView headModeText = ViewBindings.findChildViewById(rootView, id);
      if (headModeText == null) {
        break missingId;
      }

      id = R.id.textView_e4;
      TextView headReverseModeText = ViewBindings.findChildViewById(rootView, id);
      if (headReverseModeText == null) {
        break missingId;
      }

      id = R.id.textView2_e6;
      TextView reverseModeText = ViewBindings.findChildViewById(rootView, id);
      if (reverseModeText == null) {
        break missingId;
      }

      id = R.id.textView_10b;
      TextView encoderHintText = ViewBindings.findChildViewById(rootView, id);
      if (encoderHintText == null) {
        break missingId;
      }

      id = R.id.presentView;
      GifPresentView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.linearLayout2_25a;
      LinearLayout linearLayout225a = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout225a == null) {
        break missingId;
      }

      id = R.id.linearLayout_25b;
      LinearLayout linearLayout25b = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout25b == null) {
        break missingId;
      }

      id = R.id.firstRow_263;
      LinearLayout encoderOption = ViewBindings.findChildViewById(rootView, id);
      if (encoderOption == null) {
        break missingId;
      }

      id = R.id.secondRow;
      LinearLayout frameRateOptions = ViewBindings.findChildViewById(rootView, id);
      if (frameRateOptions == null) {
        break missingId;
      }

      id = R.id.linearLayout_2c4;
      LinearLayout linearLayout2c4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2c4 == null) {
        break missingId;
      }

      id = R.id.sealDragSeekBar;
      SealDragSeekBar l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.firstDimensionBar;
      DimensionSeekBar dimensionSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (dimensionSeekBar == null) {
        break missingId;
      }

      id = R.id.secondDimensionBar;
      DimensionSeekBar repeatSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (repeatSeekBar == null) {
        break missingId;
      }

      id = R.id.fifthText_45e;
      TextView o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.sixthText;
      TextView p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = R.id.seventhText;
      TextView frameRateText = ViewBindings.findChildViewById(rootView, id);
      if (frameRateText == null) {
        break missingId;
      }

      id = R.id.eighthText;
      TextView sourceButton = ViewBindings.findChildViewById(rootView, id);
      if (sourceButton == null) {
        break missingId;
      }

      id = R.id.ninthText;
      TextView s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.tenthText;
      TextView t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      id = R.id.eleventhText;
      TextView u = ViewBindings.findChildViewById(rootView, id);
      if (u == null) {
        break missingId;
      }

      return new GifToVideoBinding((LinearLayout) rootView, b, leftButton, rightButton, headModeText,
          headReverseModeText, reverseModeText, encoderHintText, i, encoderOption, frameRateOptions, l,
          dimensionSeekBar, repeatSeekBar, o, p, frameRateText, sourceButton, s, t, u);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
