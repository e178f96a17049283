package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.video.VideoFrameRangePickLayout;
import com.synonex.videoinspector.view.SimpleTitleBar;
import com.synonex.videoinspector.view.YYLinearLayout;
import com.synonex.videoinspector.view.YYTextView;

/**
 * Binding for activity_video_range_pick: title bar, the player area and the range pick layout
 * that holds the frame strip and range bar.
 */
public final class ActivityVideoRangePickBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final YYLinearLayout yyLinearLayout;

  @NonNull
  public final VideoFrameRangePickLayout rangePickLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final SimpleTitleBar titleBar;

  @NonNull
  public final YYTextView yyTextView;

  /**
   * This field and those below it are looked up from the root by the constructor, which keeps
   * its first-commit parameters.
   */
  @NonNull
  public final FrameLayout previewBar;

  @NonNull
  public final ImageView previewImage;

  public ActivityVideoRangePickBinding(@NonNull RelativeLayout rootView, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull AppCompatImageView imageView,
      @NonNull YYLinearLayout yyLinearLayout, @NonNull VideoFrameRangePickLayout rangePickLayout,
      @NonNull RelativeLayout relativeLayout, @NonNull SimpleTitleBar titleBar,
      @NonNull YYTextView yyTextView) {
    this.rootView = rootView;
    this.textView = textView;
    this.textView2 = textView2;
    this.imageView = imageView;
    this.yyLinearLayout = yyLinearLayout;
    this.rangePickLayout = rangePickLayout;
    this.relativeLayout = relativeLayout;
    this.titleBar = titleBar;
    this.yyTextView = yyTextView;
    this.previewBar = ViewBindings.findChildViewById(rootView, R.id.previewBar);
    this.previewImage = ViewBindings.findChildViewById(rootView, R.id.previewImage);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoRangePickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoRangePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_range_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoRangePickBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.imageView_64;
      ImageView imageView64 = ViewBindings.findChildViewById(rootView, id);
      if (imageView64 == null) {
        break missingId;
      }

      id = R.id.textView_de;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2_f5;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.imageView_1f3;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.yyLinearLayout_22a;
      YYLinearLayout yyLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (yyLinearLayout == null) {
        break missingId;
      }

      id = R.id.rangePickLayout;
      VideoFrameRangePickLayout rangePickLayout = ViewBindings.findChildViewById(rootView, id);
      if (rangePickLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout_332;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      SimpleTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.yyTextView_4db;
      YYTextView yyTextView = ViewBindings.findChildViewById(rootView, id);
      if (yyTextView == null) {
        break missingId;
      }

      return new ActivityVideoRangePickBinding((RelativeLayout) rootView, textView, textView2,
          imageView, yyLinearLayout, rangePickLayout, relativeLayout, titleBar, yyTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
