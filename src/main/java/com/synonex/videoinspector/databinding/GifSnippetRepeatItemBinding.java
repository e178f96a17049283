package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.snippet.repeat.PreviewableRangeSeekBar;
import com.synonex.videoinspector.snippet.repeat.PlaySpeedSeekBarOnRecv;

/**
 * Binding for gif_snippet_repeat_item, one repeated stretch: its range bar with head and end
 * nudge buttons, the repeat count with minus and plus, loop mode, play order, speed bar, the
 * frame count and duration texts, the enable box and the two actions.
 */
public final class GifSnippetRepeatItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView repeatTimesDecreaseButton;

  @NonNull
  public final LinearLayout secondaryActionLayout;

  @NonNull
  public final CheckBox enableCheckBox;

  @NonNull
  public final TextView endDecreaseButton;

  @NonNull
  public final TextView endIncreaseButton;

  @NonNull
  public final AppCompatImageView repeatTimesIncreaseButton;

  @NonNull
  public final TextView headDecreaseButton;

  @NonNull
  public final TextView headIncreaseButton;

  @NonNull
  public final LinearLayout playOrderLayout;

  @NonNull
  public final LinearLayout primaryActionLayout;

  @NonNull
  public final PreviewableRangeSeekBar rangeSeekBar;

  @NonNull
  public final PlaySpeedSeekBarOnRecv speedSeekBar;

  @NonNull
  public final TextView playOrderText;

  @NonNull
  public final TextView repeatTimesText;

  @NonNull
  public final TextView loopModeText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView frameCountText;

  public GifSnippetRepeatItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView repeatTimesDecreaseButton,
      @NonNull LinearLayout secondaryActionLayout, @NonNull CheckBox enableCheckBox,
      @NonNull TextView endDecreaseButton, @NonNull TextView endIncreaseButton,
      @NonNull AppCompatImageView repeatTimesIncreaseButton, @NonNull TextView headDecreaseButton,
      @NonNull TextView headIncreaseButton, @NonNull LinearLayout playOrderLayout,
      @NonNull LinearLayout primaryActionLayout, @NonNull PreviewableRangeSeekBar rangeSeekBar,
      @NonNull PlaySpeedSeekBarOnRecv speedSeekBar, @NonNull TextView playOrderText,
      @NonNull TextView repeatTimesText, @NonNull TextView loopModeText,
      @NonNull TextView durationText, @NonNull TextView frameCountText) {
    this.rootView = rootView;
    this.repeatTimesDecreaseButton = repeatTimesDecreaseButton;
    this.secondaryActionLayout = secondaryActionLayout;
    this.enableCheckBox = enableCheckBox;
    this.endDecreaseButton = endDecreaseButton;
    this.endIncreaseButton = endIncreaseButton;
    this.repeatTimesIncreaseButton = repeatTimesIncreaseButton;
    this.headDecreaseButton = headDecreaseButton;
    this.headIncreaseButton = headIncreaseButton;
    this.playOrderLayout = playOrderLayout;
    this.primaryActionLayout = primaryActionLayout;
    this.rangeSeekBar = rangeSeekBar;
    this.speedSeekBar = speedSeekBar;
    this.playOrderText = playOrderText;
    this.repeatTimesText = repeatTimesText;
    this.loopModeText = loopModeText;
    this.durationText = durationText;
    this.frameCountText = frameCountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GifSnippetRepeatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GifSnippetRepeatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gif_snippet_repeat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GifSnippetRepeatItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.secondLayout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.imageView2_98;
      AppCompatImageView repeatTimesDecreaseButton = ViewBindings.findChildViewById(rootView, id);
      if (repeatTimesDecreaseButton == null) {
        break missingId;
      }

      id = R.id.secondaryActionLayout;
      LinearLayout secondaryActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryActionLayout == null) {
        break missingId;
      }

      id = R.id.enableCheckBox;
      CheckBox enableCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (enableCheckBox == null) {
        break missingId;
      }

      id = R.id.textView_a2;
      TextView endDecreaseButton = ViewBindings.findChildViewById(rootView, id);
      if (endDecreaseButton == null) {
        break missingId;
      }

      id = R.id.textView2_a3;
      TextView endIncreaseButton = ViewBindings.findChildViewById(rootView, id);
      if (endIncreaseButton == null) {
        break missingId;
      }

      id = R.id.imageView3;
      AppCompatImageView repeatTimesIncreaseButton = ViewBindings.findChildViewById(rootView, id);
      if (repeatTimesIncreaseButton == null) {
        break missingId;
      }

      id = R.id.shutterView;
      TextView headDecreaseButton = ViewBindings.findChildViewById(rootView, id);
      if (headDecreaseButton == null) {
        break missingId;
      }

      id = R.id.textView5_10d;
      TextView headIncreaseButton = ViewBindings.findChildViewById(rootView, id);
      if (headIncreaseButton == null) {
        break missingId;
      }

      id = R.id.playOrderLayout;
      LinearLayout playOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (playOrderLayout == null) {
        break missingId;
      }

      id = R.id.primaryActionLayout;
      LinearLayout primaryActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (primaryActionLayout == null) {
        break missingId;
      }

      id = R.id.previewableRangeSeekBar_3b6;
      PreviewableRangeSeekBar rangeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekBar == null) {
        break missingId;
      }

      id = R.id.playSpeedSeekBarOnRecv_3b7;
      PlaySpeedSeekBarOnRecv speedSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (speedSeekBar == null) {
        break missingId;
      }

      id = R.id.playOrderText;
      TextView playOrderText = ViewBindings.findChildViewById(rootView, id);
      if (playOrderText == null) {
        break missingId;
      }

      id = R.id.tenthText;
      TextView repeatTimesText = ViewBindings.findChildViewById(rootView, id);
      if (repeatTimesText == null) {
        break missingId;
      }

      id = R.id.loopModeText;
      TextView loopModeText = ViewBindings.findChildViewById(rootView, id);
      if (loopModeText == null) {
        break missingId;
      }

      id = R.id.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.frameCountText;
      TextView frameCountText = ViewBindings.findChildViewById(rootView, id);
      if (frameCountText == null) {
        break missingId;
      }

      return new GifSnippetRepeatItemBinding((LinearLayout) rootView, repeatTimesDecreaseButton,
          secondaryActionLayout, enableCheckBox, endDecreaseButton, endIncreaseButton,
          repeatTimesIncreaseButton, headDecreaseButton, headIncreaseButton, playOrderLayout,
          primaryActionLayout, rangeSeekBar, speedSeekBar, playOrderText, repeatTimesText,
          loopModeText, durationText, frameCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
