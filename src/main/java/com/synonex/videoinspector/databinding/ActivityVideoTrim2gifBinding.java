package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.synonex.videoinspector.exo.StyledPlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;

/**
 * Binding for activity_video_trim2gif, where a stretch of a video is chosen to make a GIF: the
 * player, the close and next buttons, the start and end edit buttons with the chosen start, the
 * play time and the longest allowed duration, the tip row and the save button (shown once the GIF is made).
 */
public final class ActivityVideoTrim2gifBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final TextView startTimeEditButton;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final RelativeLayout optTips;

  @NonNull
  public final LinearLayout panel;

  @NonNull
  public final TextView endTimeEditButton;

  @NonNull
  public final TextView startTrimValue;

  @NonNull
  public final TextView maxDurationText;

  @NonNull
  public final TextView currentPlayTimeText;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final StyledPlayerView playerView;

  public ActivityVideoTrim2gifBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nextButton, @NonNull TextView startTimeEditButton,
      @NonNull AppCompatImageView close, @NonNull RelativeLayout optTips,
      @NonNull LinearLayout panel, @NonNull TextView endTimeEditButton,
      @NonNull TextView startTrimValue, @NonNull TextView maxDurationText,
      @NonNull TextView currentPlayTimeText, @NonNull TextView saveButton,
      @NonNull StyledPlayerView playerView) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.startTimeEditButton = startTimeEditButton;
    this.close = close;
    this.optTips = optTips;
    this.panel = panel;
    this.endTimeEditButton = endTimeEditButton;
    this.startTrimValue = startTrimValue;
    this.maxDurationText = maxDurationText;
    this.currentPlayTimeText = currentPlayTimeText;
    this.saveButton = saveButton;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoTrim2gifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoTrim2gifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_trim2gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoTrim2gifBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.firstText_fd;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.textView_10a;
      TextView startTimeEditButton = ViewBindings.findChildViewById(rootView, id);
      if (startTimeEditButton == null) {
        break missingId;
      }

      id = R.id.textView_146;
      TextView textView146 = ViewBindings.findChildViewById(rootView, id);
      if (textView146 == null) {
        break missingId;
      }

      id = R.id.imageView_1e4;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.relativeLayout_35a;
      RelativeLayout optTips = ViewBindings.findChildViewById(rootView, id);
      if (optTips == null) {
        break missingId;
      }

      id = R.id.titleBar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.linearLayout_41a;
      LinearLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.textView_4a3;
      TextView endTimeEditButton = ViewBindings.findChildViewById(rootView, id);
      if (endTimeEditButton == null) {
        break missingId;
      }

      id = R.id.textView2_4a4;
      TextView startTrimValue = ViewBindings.findChildViewById(rootView, id);
      if (startTrimValue == null) {
        break missingId;
      }

      id = R.id.fifthText_4e1;
      TextView maxDurationText = ViewBindings.findChildViewById(rootView, id);
      if (maxDurationText == null) {
        break missingId;
      }

      id = R.id.eleventhText;
      TextView currentPlayTimeText = ViewBindings.findChildViewById(rootView, id);
      if (currentPlayTimeText == null) {
        break missingId;
      }

      id = R.id.seventhText_4e3;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.playerView;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      return new ActivityVideoTrim2gifBinding((ConstraintLayout) rootView, nextButton,
          startTimeEditButton, close, optTips, panel, endTimeEditButton, startTrimValue,
          maxDurationText, currentPlayTimeText, saveButton, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
