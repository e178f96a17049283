package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.artwork.PlayView;
import com.synonex.videoinspector.artwork.aspectratio.AspectRatioRecyclerView;
import com.synonex.videoinspector.artwork.aspectratio.cropper.CropView;

/**
 * Binding for art_work_crop, the crop page of the GIF editor: the play view with its default
 * cover in a player container, the crop view over it, and the aspect ratio list.
 */
public final class ArtWorkCropBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CropView cropView;

  @NonNull
  public final PlayView playView;

  @NonNull
  public final AppCompatImageView defaultCover;

  @NonNull
  public final AppCompatImageView nextFrame;

  @NonNull
  public final View nextStep;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final AspectRatioRecyclerView cropDimensionView;

  @NonNull
  public final RelativeLayout titleBar;

  public ArtWorkCropBinding(@NonNull LinearLayout rootView, @NonNull CropView cropView,
      @NonNull PlayView playView, @NonNull AppCompatImageView defaultCover,
      @NonNull AppCompatImageView nextFrame, @NonNull View nextStep,
      @NonNull FrameLayout playerContainer, @NonNull AspectRatioRecyclerView cropDimensionView,
      @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.cropView = cropView;
    this.playView = playView;
    this.defaultCover = defaultCover;
    this.nextFrame = nextFrame;
    this.nextStep = nextStep;
    this.playerContainer = playerContainer;
    this.cropDimensionView = cropDimensionView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtWorkCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtWorkCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.art_work_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtWorkCropBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.cropView;
      CropView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.scanPlayView;
      PlayView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.imageView3_1e3;
      AppCompatImageView defaultCover = ViewBindings.findChildViewById(rootView, id);
      if (defaultCover == null) {
        break missingId;
      }

      id = R.id.imageView_1e4;
      AppCompatImageView nextFrame = ViewBindings.findChildViewById(rootView, id);
      if (nextFrame == null) {
        break missingId;
      }

      id = R.id.nextStep;
      View nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.seekBarFrame;
      FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.ratioRecyclerView_364;
      AspectRatioRecyclerView cropDimensionView = ViewBindings.findChildViewById(rootView, id);
      if (cropDimensionView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.textView_47d;
      TextView textView47d = ViewBindings.findChildViewById(rootView, id);
      if (textView47d == null) {
        break missingId;
      }

      return new ArtWorkCropBinding((LinearLayout) rootView, cropView, playView, defaultCover,
          nextFrame, nextStep, playerContainer, cropDimensionView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
