package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.quateto.player.PicturePlayView;
import com.synonex.videoinspector.view.ColorPanelView;

/**
 * Binding for pictures_gif, where pictures are made into a GIF: the picture player, the picture
 * list, the background panel and the make button.
 */
public final class QuateToBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final PicturePlayView picturePlayView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final ColorPanelView colorPanelView;

  /**
   * This field and those below it are looked up from the root by the constructor, which keeps
   * its first-commit parameters.
   */
  @NonNull
  public final FrameLayout previewView;

  @NonNull
  public final RecyclerView aspectRatioList;

  @NonNull
  public final TextView canvasSizeTitle;

  /** The strip of picked pictures, in GIF order. */
  @NonNull
  public final RecyclerView pictureList;

  @NonNull
  public final View pictureListIndicator;

  /** Holds the picture strip; hidden while no picture is picked. */
  @NonNull
  public final LinearLayout contentLayout;

  /** Shown instead of contentLayout while no picture is picked; a tap picks pictures. */
  @NonNull
  public final View emptyPickView;

  /** Shown once a picture has been tweaked. */
  public final View editedMark;

  @NonNull
  public final TextView startButton;

  /** The space the player is fitted into; a tap on it toggles play. */
  @NonNull
  public final FrameLayout playerArea;

  /** Wraps the player and its backdrop; hidden until the player is sized. */
  @NonNull
  public final FrameLayout playerFrame;

  /** Backdrop behind the player: the transparency checkerboard or nothing. */
  @NonNull
  public final View playBackground;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final View aspectRatioIndicator;

  @NonNull
  public final View colorButton;

  /** The play sign over the player, shown while the player stands still. */
  @NonNull
  public final ImageView picView;

  /** The canvas size, as "(width x height)". */
  @NonNull
  public final TextView sizeText;

  public QuateToBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull TextView actionButton,
      @NonNull PicturePlayView picturePlayView, @NonNull ImageView imageView,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout,
      @NonNull FrameLayout frameLayout, @NonNull ConstraintLayout constraintLayout2,
      @NonNull RecyclerView recyclerView2, @NonNull FrameLayout frameLayout2,
      @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull ColorPanelView colorPanelView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.appCompatImageView = appCompatImageView;
    this.actionButton = actionButton;
    this.picturePlayView = picturePlayView;
    this.imageView = imageView;
    this.constraintLayout = constraintLayout;
    this.linearLayout = linearLayout;
    this.frameLayout = frameLayout;
    this.constraintLayout2 = constraintLayout2;
    this.recyclerView2 = recyclerView2;
    this.frameLayout2 = frameLayout2;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.colorPanelView = colorPanelView;
    this.previewView = ViewBindings.findChildViewById(rootView, R.id.previewView);
    this.aspectRatioList = ViewBindings.findChildViewById(rootView, R.id.aspectRatioList);
    this.canvasSizeTitle = ViewBindings.findChildViewById(rootView, R.id.canvasSizeTitle);
    this.pictureList = ViewBindings.findChildViewById(rootView, R.id.pictureList);
    this.editedMark = ViewBindings.findChildViewById(rootView, R.id.editedMark);
    this.pictureListIndicator = ViewBindings.findChildViewById(rootView, R.id.pictureListIndicator);
    this.contentLayout = ViewBindings.findChildViewById(rootView, R.id.contentLayout);
    this.emptyPickView = ViewBindings.findChildViewById(rootView, R.id.emptyPickView);
    this.startButton = ViewBindings.findChildViewById(rootView, R.id.startButton);
    this.playerArea = ViewBindings.findChildViewById(rootView, R.id.playerArea);
    this.playerFrame = ViewBindings.findChildViewById(rootView, R.id.playerFrame);
    this.playBackground = ViewBindings.findChildViewById(rootView, R.id.playBackground);
    this.previewContainer = ViewBindings.findChildViewById(rootView, R.id.previewContainer);
    this.aspectRatioIndicator = ViewBindings.findChildViewById(rootView, R.id.aspectRatioIndicator);
    this.colorButton = ViewBindings.findChildViewById(rootView, R.id.colorButton);
    this.picView = ViewBindings.findChildViewById(rootView, R.id.picView);
    this.sizeText = ViewBindings.findChildViewById(rootView, R.id.sizeText);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuateToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuateToBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.pictures_gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuateToBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.appCompatImageView_7e;
      AppCompatImageView appCompatImageView7e = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView7e == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.textView_10a;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.scanPlayView;
      PicturePlayView picturePlayView = ViewBindings.findChildViewById(rootView, id);
      if (picturePlayView == null) {
        break missingId;
      }

      id = R.id.imageView_1dc;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout_243;
      LinearLayout linearLayout243 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout243 == null) {
        break missingId;
      }

      id = R.id.constraintLayout_24d;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout_28f;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout_290;
      FrameLayout frameLayout290 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout290 == null) {
        break missingId;
      }

      id = R.id.frameLayout_293;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2_31e;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.fr;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.textView2_446;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView_452;
      TextView textView452 = ViewBindings.findChildViewById(rootView, id);
      if (textView452 == null) {
        break missingId;
      }

      id = R.id.textView3_473;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView_4a6;
      TextView textView4a6 = ViewBindings.findChildViewById(rootView, id);
      if (textView4a6 == null) {
        break missingId;
      }

      id = R.id.colorPanelView_4fe;
      ColorPanelView colorPanelView = ViewBindings.findChildViewById(rootView, id);
      if (colorPanelView == null) {
        break missingId;
      }

      return new QuateToBinding((LinearLayout) rootView, recyclerView, appCompatImageView,
          actionButton, picturePlayView, imageView, constraintLayout, linearLayout, frameLayout,
          constraintLayout2, recyclerView2, frameLayout2, textView2, textView3, colorPanelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
