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
import com.synonex.videoinspector.artwork.PlaySpeedSeekBar;
import com.synonex.videoinspector.reart.CropThumbnailView;
import com.synonex.videoinspector.reart.GifPresentViewForReArt;
import com.synonex.videoinspector.view.SealDragSeekBar;

/**
 * Binding for gif_re_art, where a GIF is rotated, cropped and looped: the presenter, its progress
 * bar, the loop count with minus and plus, the rotation text, the speed bar and the crop
 * thumbnail.
 */
public final class GifReArtBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnLoopMinus;

  @NonNull
  public final AppCompatImageView btnLoopPlus;

  @NonNull
  public final TextView textView;

  @NonNull
  public final GifPresentViewForReArt gifPresentView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final SealDragSeekBar progressView;

  @NonNull
  public final PlaySpeedSeekBar playSpeedSeekBar;

  @NonNull
  public final TextView tvLoopCount;

  @NonNull
  public final TextView tvRotation;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final CropThumbnailView cropThumbnailView;

  public GifReArtBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView btnBack,
      @NonNull AppCompatImageView btnLoopMinus, @NonNull AppCompatImageView btnLoopPlus,
      @NonNull TextView textView, @NonNull GifPresentViewForReArt gifPresentView,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull SealDragSeekBar progressView, @NonNull PlaySpeedSeekBar playSpeedSeekBar,
      @NonNull TextView tvLoopCount, @NonNull TextView tvRotation, @NonNull TextView textView4,
      @NonNull CropThumbnailView cropThumbnailView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLoopMinus = btnLoopMinus;
    this.btnLoopPlus = btnLoopPlus;
    this.textView = textView;
    this.gifPresentView = gifPresentView;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.progressView = progressView;
    this.playSpeedSeekBar = playSpeedSeekBar;
    this.tvLoopCount = tvLoopCount;
    this.tvRotation = tvRotation;
    this.textView4 = textView4;
    this.cropThumbnailView = cropThumbnailView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GifReArtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GifReArtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gif_re_art, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GifReArtBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.imageView;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.imageView2_98;
      AppCompatImageView btnLoopMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnLoopMinus == null) {
        break missingId;
      }

      id = R.id.imageView3;
      AppCompatImageView btnLoopPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnLoopPlus == null) {
        break missingId;
      }

      id = R.id.textView_109;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.presentView;
      GifPresentViewForReArt gifPresentView = ViewBindings.findChildViewById(rootView, id);
      if (gifPresentView == null) {
        break missingId;
      }

      id = R.id.linearLayout_267;
      LinearLayout linearLayout267 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout267 == null) {
        break missingId;
      }

      id = R.id.linearLayout_2a0;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2_2a6;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.sealDragSeekBar;
      SealDragSeekBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.playSpeedSeekBar_3ba;
      PlaySpeedSeekBar playSpeedSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (playSpeedSeekBar == null) {
        break missingId;
      }

      id = R.id.textView2_46f;
      TextView tvLoopCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoopCount == null) {
        break missingId;
      }

      id = R.id.textView3_487;
      TextView tvRotation = ViewBindings.findChildViewById(rootView, id);
      if (tvRotation == null) {
        break missingId;
      }

      id = R.id.textView4_4bc;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.cropThumbnailView;
      CropThumbnailView cropThumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (cropThumbnailView == null) {
        break missingId;
      }

      return new GifReArtBinding((LinearLayout) rootView, btnBack, btnLoopMinus, btnLoopPlus,
          textView, gifPresentView, linearLayout, linearLayout2, progressView, playSpeedSeekBar,
          tvLoopCount, tvRotation, textView4, cropThumbnailView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
