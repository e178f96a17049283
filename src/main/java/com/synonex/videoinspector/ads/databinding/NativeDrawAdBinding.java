package com.synonex.videoinspector.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.ads.R;

/**
 * Binding of native_draw_ad, the page of a draw ad in the preview pager: the container the ad is
 * rendered into, the mask laid over it, the loading spinner and the "no ad" tip. The root must be
 * a RelativeLayout.
 */
public final class NativeDrawAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /** Container the ad view is added to (native_ad_container). */
  @NonNull
  public final FrameLayout adContainer;

  /** Mask over the ad, hidden while loading (native_close_button). */
  @NonNull
  public final AppCompatImageView maskView;

  /** Spinner shown while an ad loads (native_loading_bar). */
  @NonNull
  public final ProgressBar loadingView;

  /** Tip shown when no ad could be had (native_tip_text). */
  @NonNull
  public final TextView noAdView;

  public NativeDrawAdBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull AppCompatImageView maskView, @NonNull ProgressBar loadingView,
      @NonNull TextView noAdView) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.maskView = maskView;
    this.loadingView = loadingView;
    this.noAdView = noAdView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeDrawAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeDrawAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.native_draw_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeDrawAdBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.native_ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.native_close_button;
      AppCompatImageView maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.native_loading_bar;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.native_tip_text;
      TextView noAdView = ViewBindings.findChildViewById(rootView, id);
      if (noAdView == null) {
        break missingId;
      }

      return new NativeDrawAdBinding((RelativeLayout) rootView, adContainer, maskView, loadingView,
          noAdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
