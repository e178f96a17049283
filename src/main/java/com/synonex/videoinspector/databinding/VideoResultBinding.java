package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.synonex.videoinspector.exo.StyledPlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.ads.base.AdFrameLayout;
import com.synonex.videoinspector.view.BouncyHScrollView;

/**
 * Binding for video_result, the made video: player, size and duration, the export button and
 * hint, the ad container and its placeholder.
 */
public final class VideoResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final AdFrameLayout adContainer;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final LinearLayout exportButton;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final View statusBarSpace;

  @NonNull
  public final TextView exportHint;

  @NonNull
  public final AppCompatTextView durationText;

  @NonNull
  public final AppCompatTextView sizeText;

  @NonNull
  public final AppCompatTextView appCompatTextView3;

  @NonNull
  public final AppCompatTextView appCompatTextView4;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final View adPlaceholder;

  /**
   * This field and those below it are looked up from the root by the constructor, which keeps
   * its first-commit parameters.
   */
  @NonNull
  public final TextView statusText;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final TextView pathText;

  public VideoResultBinding(@NonNull LinearLayout rootView, @NonNull TextView textView,
      @NonNull AdFrameLayout adContainer, @NonNull AppCompatImageView backButton,
      @NonNull LinearLayout exportButton, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6,
      @NonNull View statusBarSpace, @NonNull TextView exportHint,
      @NonNull AppCompatTextView durationText, @NonNull AppCompatTextView sizeText,
      @NonNull AppCompatTextView appCompatTextView3, @NonNull AppCompatTextView appCompatTextView4,
      @NonNull StyledPlayerView playerView, @NonNull View adPlaceholder) {
    this.rootView = rootView;
    this.textView = textView;
    this.adContainer = adContainer;
    this.backButton = backButton;
    this.exportButton = exportButton;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.statusBarSpace = statusBarSpace;
    this.exportHint = exportHint;
    this.durationText = durationText;
    this.sizeText = sizeText;
    this.appCompatTextView3 = appCompatTextView3;
    this.appCompatTextView4 = appCompatTextView4;
    this.playerView = playerView;
    this.adPlaceholder = adPlaceholder;
    this.statusText = ViewBindings.findChildViewById(rootView, R.id.statusText);
    this.progressView = ViewBindings.findChildViewById(rootView, R.id.progressView);
    this.pathText = ViewBindings.findChildViewById(rootView, R.id.pathText);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoResultBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.textView_a5;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.adFrameLayout;
      AdFrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.imageView_1ee;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.linearLayout_244;
      LinearLayout exportButton = ViewBindings.findChildViewById(rootView, id);
      if (exportButton == null) {
        break missingId;
      }

      id = R.id.linearLayout2_254;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.bouncyHScrollView_272;
      BouncyHScrollView bouncyHScrollView272 = ViewBindings.findChildViewById(rootView, id);
      if (bouncyHScrollView272 == null) {
        break missingId;
      }

      id = R.id.linearLayout3_29b;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4_29c;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5_2bb;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.constraintLayout_2c2;
      ConstraintLayout constraintLayout2c2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2c2 == null) {
        break missingId;
      }

      id = R.id.linearLayout6_2c6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.view_3cd;
      View statusBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpace == null) {
        break missingId;
      }

      id = R.id.textView2_468;
      TextView exportHint = ViewBindings.findChildViewById(rootView, id);
      if (exportHint == null) {
        break missingId;
      }

      id = R.id.appCompatTextView_46c;
      AppCompatTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.appCompatTextView2;
      AppCompatTextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.appCompatTextView3;
      AppCompatTextView appCompatTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView3 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView4;
      AppCompatTextView appCompatTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView4 == null) {
        break missingId;
      }

      id = R.id.playerView;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.view2_4fd;
      View adPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (adPlaceholder == null) {
        break missingId;
      }

      return new VideoResultBinding((LinearLayout) rootView, textView, adContainer, backButton,
          exportButton, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6,
          statusBarSpace, exportHint, durationText, sizeText, appCompatTextView3,
          appCompatTextView4, playerView, adPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
