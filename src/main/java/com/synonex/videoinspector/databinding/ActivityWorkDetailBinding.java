package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.gif.GifPresentView;
import com.synonex.videoinspector.view.RecycleImageView;
import com.synonex.videoinspector.view.SealDragSeekBar;
import com.synonex.videoinspector.view.toggleiconview.rounded.PlayPause;

/**
 * Binding for activity_work_detail, one saved work: the GIF presenter, its play controls
 * (play/pause and seek bar), the action button and the status and navigation bar spacers.
 */
public final class ActivityWorkDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecycleImageView recycleImageView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView actionBtn;

  @NonNull
  public final PlayPause playPause;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final View statusBarSpace;

  @NonNull
  public final SealDragSeekBar sealDragSeekBar;

  @NonNull
  public final View navigationBarSpace;

  @NonNull
  public final LinearLayout playControls;

  @NonNull
  public final GifPresentView presentView;

  public ActivityWorkDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecycleImageView recycleImageView, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatImageView actionBtn, @NonNull PlayPause playPause,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull View statusBarSpace, @NonNull SealDragSeekBar sealDragSeekBar,
      @NonNull View navigationBarSpace, @NonNull LinearLayout playControls,
      @NonNull GifPresentView presentView) {
    this.rootView = rootView;
    this.recycleImageView = recycleImageView;
    this.imageView = imageView;
    this.actionBtn = actionBtn;
    this.playPause = playPause;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.statusBarSpace = statusBarSpace;
    this.sealDragSeekBar = sealDragSeekBar;
    this.navigationBarSpace = navigationBarSpace;
    this.playControls = playControls;
    this.presentView = presentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_work_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkDetailBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.recycleImageView;
      RecycleImageView recycleImageView = ViewBindings.findChildViewById(rootView, id);
      if (recycleImageView == null) {
        break missingId;
      }

      id = R.id.imageView_1f0;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2_1fd;
      AppCompatImageView actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.playPause;
      PlayPause playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.linearLayout_288;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2_297;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.view_313;
      View statusBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpace == null) {
        break missingId;
      }

      id = R.id.sealDragSeekBar;
      SealDragSeekBar sealDragSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (sealDragSeekBar == null) {
        break missingId;
      }

      id = R.id.view_3cd;
      View navigationBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarSpace == null) {
        break missingId;
      }

      id = R.id.linearLayout3_50b;
      LinearLayout playControls = ViewBindings.findChildViewById(rootView, id);
      if (playControls == null) {
        break missingId;
      }

      id = R.id.gifPresentView_520;
      GifPresentView presentView = ViewBindings.findChildViewById(rootView, id);
      if (presentView == null) {
        break missingId;
      }

      return new ActivityWorkDetailBinding((ConstraintLayout) rootView, recycleImageView, imageView,
          actionBtn, playPause, linearLayout, linearLayout2, statusBarSpace, sealDragSeekBar,
          navigationBarSpace, playControls, presentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
