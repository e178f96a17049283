package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.pelsalor.GifPresentViewForFrmMgr;
import com.synonex.videoinspector.photopick.ui.FixedDimensionFrameLayout2;
import com.synonex.videoinspector.view.SealDragSeekBar;

/**
 * Binding for gif_frames_manage, the frame manager: the presenter (jalleRio), the frame list, the
 * seek bar and the header button.
 */
public final class GifFramesManageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView headerButton;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final GifPresentViewForFrmMgr jalleRio;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final SealDragSeekBar seekBar;

  @NonNull
  public final FixedDimensionFrameLayout2 seekBarFrame;

  /** The same view under the frame manager's name: the box of the GIF, sized to the screen. */
  @NonNull
  public final FixedDimensionFrameLayout2 gifContainer;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /** The make button of the header. */
  @NonNull
  public final TextView confirmButton;

  public GifFramesManageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView headerButton, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView recyclerView, @NonNull GifPresentViewForFrmMgr jalleRio,
      @NonNull AppCompatImageView secondImage, @NonNull FrameLayout firstFrame,
      @NonNull FrameLayout secondFrame, @NonNull SealDragSeekBar seekBar,
      @NonNull FixedDimensionFrameLayout2 seekBarFrame, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.headerButton = headerButton;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.jalleRio = jalleRio;
    this.secondImage = secondImage;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.seekBar = seekBar;
    this.seekBarFrame = seekBarFrame;
    this.gifContainer = seekBarFrame;
    this.firstText = firstText;
    this.secondText = secondText;
    this.confirmButton = rootView.findViewById(R.id.confirmButton);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GifFramesManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GifFramesManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gif_frames_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GifFramesManageBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.imageView;
      AppCompatImageView headerButton = ViewBindings.findChildViewById(rootView, id);
      if (headerButton == null) {
        break missingId;
      }

      id = R.id.textView_109;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView_1b9;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.presentView;
      GifPresentViewForFrmMgr jalleRio = ViewBindings.findChildViewById(rootView, id);
      if (jalleRio == null) {
        break missingId;
      }

      id = R.id.secondImage_1f4;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.firstFrame;
      FrameLayout firstFrame = ViewBindings.findChildViewById(rootView, id);
      if (firstFrame == null) {
        break missingId;
      }

      id = R.id.secondFrame;
      FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondFrame == null) {
        break missingId;
      }

      id = R.id.sealDragSeekBar;
      SealDragSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seekBarFrame;
      FixedDimensionFrameLayout2 seekBarFrame = ViewBindings.findChildViewById(rootView, id);
      if (seekBarFrame == null) {
        break missingId;
      }

      id = R.id.firstText_472;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondText_488;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new GifFramesManageBinding((LinearLayout) rootView, headerButton, linearLayout,
          recyclerView, jalleRio, secondImage, firstFrame, secondFrame, seekBar, seekBarFrame,
          firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
