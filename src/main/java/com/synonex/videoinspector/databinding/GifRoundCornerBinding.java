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
import com.synonex.videoinspector.artwork.ellavan.DimensionSeekBar;
import com.synonex.videoinspector.roundcorner.GifPresentViewForRoundCorner;
import com.synonex.videoinspector.view.ColorPanelView;
import com.synonex.videoinspector.view.SealDragSeekBar;

/**
 * Binding for gif_round_corner: the presenter with its play indicator, the corner radius slider,
 * the background colour panel and the make button.
 */
public final class GifRoundCornerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ColorPanelView colorPanelView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView btnProduce;

  @NonNull
  public final GifPresentViewForRoundCorner gifPresenter;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final SealDragSeekBar playIndicator;

  @NonNull
  public final DimensionSeekBar dimensionSeekBar;

  @NonNull
  public final TextView textView2;

  public GifRoundCornerBinding(@NonNull LinearLayout rootView,
      @NonNull ColorPanelView colorPanelView, @NonNull AppCompatImageView imageView,
      @NonNull TextView btnProduce, @NonNull GifPresentViewForRoundCorner gifPresenter,
      @NonNull LinearLayout linearLayout, @NonNull SealDragSeekBar playIndicator,
      @NonNull DimensionSeekBar dimensionSeekBar, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.colorPanelView = colorPanelView;
    this.imageView = imageView;
    this.btnProduce = btnProduce;
    this.gifPresenter = gifPresenter;
    this.linearLayout = linearLayout;
    this.playIndicator = playIndicator;
    this.dimensionSeekBar = dimensionSeekBar;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GifRoundCornerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GifRoundCornerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gif_round_corner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GifRoundCornerBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.colorPanelView;
      ColorPanelView colorPanelView = ViewBindings.findChildViewById(rootView, id);
      if (colorPanelView == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView_10b;
      TextView btnProduce = ViewBindings.findChildViewById(rootView, id);
      if (btnProduce == null) {
        break missingId;
      }

      id = R.id.presentView;
      GifPresentViewForRoundCorner gifPresenter = ViewBindings.findChildViewById(rootView, id);
      if (gifPresenter == null) {
        break missingId;
      }

      id = R.id.linearLayout_245;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout_2c4;
      LinearLayout linearLayout2c4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2c4 == null) {
        break missingId;
      }

      id = R.id.sealDragSeekBar;
      SealDragSeekBar playIndicator = ViewBindings.findChildViewById(rootView, id);
      if (playIndicator == null) {
        break missingId;
      }

      id = R.id.dimensionSeekBar;
      DimensionSeekBar dimensionSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (dimensionSeekBar == null) {
        break missingId;
      }

      id = R.id.textView2_458;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new GifRoundCornerBinding((LinearLayout) rootView, colorPanelView, imageView,
          btnProduce, gifPresenter, linearLayout, playIndicator, dimensionSeekBar, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
