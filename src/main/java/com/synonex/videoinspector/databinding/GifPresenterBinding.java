package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.gif.GifPhotoView;
import com.synonex.videoinspector.gif.GifPresentView;
import com.synonex.videoinspector.view.YYLinearLayout;
import com.synonex.videoinspector.view.YYView;

/**
 * Binding for gif_presenter, the children GifPresentView merges into itself: the GIF view with
 * its cover, loading ring, status text and overlay, the fit mode and speed buttons, the side
 * panel with its menu toggle and the mask behind it, the guide and the bottom container. The root
 * is the GifPresentView itself, so the layout is a merge and inflate needs the parent.
 */
public final class GifPresenterBinding implements ViewBinding {
  @NonNull
  public final GifPresentView rootView;

  @NonNull
  public final AppCompatButton fitModeButton0;

  @NonNull
  public final AppCompatButton fitModeButton1;

  @NonNull
  public final AppCompatButton fitModeButton2;

  @NonNull
  public final AppCompatButton speedButtonLarge;

  @NonNull
  public final AppCompatButton speedLabelButton;

  @NonNull
  public final AppCompatButton speedButtonSmall;

  @NonNull
  public final GifPhotoView gifView;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final LinearLayout guideLayout;

  @NonNull
  public final LinearLayout menuToggleLayout;

  @NonNull
  public final YYLinearLayout sidePanel;

  @NonNull
  public final LinearLayout secondaryLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final View panelMask;

  @NonNull
  public final YYView overlayView;

  /** Steps of one frame back and forward; the speed page hides them. Looked up by the constructor. */
  @NonNull
  public final AppCompatImageView frameBackButton;

  @NonNull
  public final AppCompatImageView frameForwardButton;

  public GifPresenterBinding(@NonNull GifPresentView rootView,
      @NonNull AppCompatButton fitModeButton0, @NonNull AppCompatButton fitModeButton1,
      @NonNull AppCompatButton fitModeButton2, @NonNull AppCompatButton speedButtonLarge,
      @NonNull AppCompatButton speedLabelButton, @NonNull AppCompatButton speedButtonSmall,
      @NonNull GifPhotoView gifView, @NonNull AppCompatImageView coverImage,
      @NonNull ProgressBar loadingProgress, @NonNull FrameLayout bottomContainer,
      @NonNull LinearLayout guideLayout, @NonNull LinearLayout menuToggleLayout,
      @NonNull YYLinearLayout sidePanel, @NonNull LinearLayout secondaryLayout,
      @NonNull TextView statusText, @NonNull View panelMask, @NonNull YYView overlayView) {
    this.rootView = rootView;
    this.fitModeButton0 = fitModeButton0;
    this.fitModeButton1 = fitModeButton1;
    this.fitModeButton2 = fitModeButton2;
    this.speedButtonLarge = speedButtonLarge;
    this.speedLabelButton = speedLabelButton;
    this.speedButtonSmall = speedButtonSmall;
    this.gifView = gifView;
    this.coverImage = coverImage;
    this.loadingProgress = loadingProgress;
    this.bottomContainer = bottomContainer;
    this.guideLayout = guideLayout;
    this.menuToggleLayout = menuToggleLayout;
    this.sidePanel = sidePanel;
    this.secondaryLayout = secondaryLayout;
    this.statusText = statusText;
    this.panelMask = panelMask;
    this.overlayView = overlayView;
    this.frameBackButton = ViewBindings.findChildViewById(rootView, R.id.frameBackButton);
    this.frameForwardButton = ViewBindings.findChildViewById(rootView, R.id.frameForwardButton);
  }

  @Override
  @NonNull
  public GifPresentView getRoot() {
    return rootView;
  }

  /** Inflates the merge layout into parent, which must be the GifPresentView that owns it. */
  @NonNull
  public static GifPresenterBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.gif_presenter, parent);
    return bind(parent);
  }

  @NonNull
  public static GifPresenterBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.textView3_a6;
      AppCompatButton fitModeButton0 = ViewBindings.findChildViewById(rootView, id);
      if (fitModeButton0 == null) {
        break missingId;
      }

      id = R.id.textView4_a7;
      AppCompatButton fitModeButton1 = ViewBindings.findChildViewById(rootView, id);
      if (fitModeButton1 == null) {
        break missingId;
      }

      id = R.id.button3;
      AppCompatButton fitModeButton2 = ViewBindings.findChildViewById(rootView, id);
      if (fitModeButton2 == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      AppCompatButton speedButtonLarge = ViewBindings.findChildViewById(rootView, id);
      if (speedButtonLarge == null) {
        break missingId;
      }

      id = R.id.controller;
      AppCompatButton speedLabelButton = ViewBindings.findChildViewById(rootView, id);
      if (speedLabelButton == null) {
        break missingId;
      }

      id = R.id.speedButtonSmall;
      AppCompatButton speedButtonSmall = ViewBindings.findChildViewById(rootView, id);
      if (speedButtonSmall == null) {
        break missingId;
      }

      id = R.id.gifView;
      GifPhotoView gifView = ViewBindings.findChildViewById(rootView, id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.imageView_1dc;
      AppCompatImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.guideLayout;
      LinearLayout guideLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.menuToggleLayout;
      LinearLayout menuToggleLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuToggleLayout == null) {
        break missingId;
      }

      id = R.id.sidePanel;
      YYLinearLayout sidePanel = ViewBindings.findChildViewById(rootView, id);
      if (sidePanel == null) {
        break missingId;
      }

      id = R.id.secondaryLayout;
      LinearLayout secondaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLayout == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.panelMask;
      View panelMask = ViewBindings.findChildViewById(rootView, id);
      if (panelMask == null) {
        break missingId;
      }

      id = R.id.overlayView;
      YYView overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      return new GifPresenterBinding((GifPresentView) rootView, fitModeButton0, fitModeButton1,
          fitModeButton2, speedButtonLarge, speedLabelButton, speedButtonSmall, gifView, coverImage,
          loadingProgress, bottomContainer, guideLayout, menuToggleLayout, sidePanel,
          secondaryLayout, statusText, panelMask, overlayView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
