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
import com.synonex.videoinspector.norsadex.GifPresentViewForSpeed;
import com.synonex.videoinspector.view.SealDragSeekBar;

/**
 * Binding for gif_speed_balance, where the speed of a GIF is evened out: the preview, its
 * progress bar, the speed slider with its slower and faster arrows, the result text and the save
 * button.
 */
public final class GifNorsaDexBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView left;

  @NonNull
  public final AppCompatImageView right;

  @NonNull
  public final TextView save;

  @NonNull
  public final GifPresentViewForSpeed preview;

  @NonNull
  public final SealDragSeekBar loading;

  @NonNull
  public final DimensionSeekBar dimensionSeekBar;

  @NonNull
  public final TextView result;

  public GifNorsaDexBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatImageView left, @NonNull AppCompatImageView right, @NonNull TextView save,
      @NonNull GifPresentViewForSpeed preview, @NonNull SealDragSeekBar loading,
      @NonNull DimensionSeekBar dimensionSeekBar, @NonNull TextView result) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.left = left;
    this.right = right;
    this.save = save;
    this.preview = preview;
    this.loading = loading;
    this.dimensionSeekBar = dimensionSeekBar;
    this.result = result;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GifNorsaDexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GifNorsaDexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gif_speed_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GifNorsaDexBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2_98;
      AppCompatImageView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.imageView3;
      AppCompatImageView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.textView_109;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.presentView;
      GifPresentViewForSpeed preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.sealDragSeekBar;
      SealDragSeekBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.dimensionSeekBar_392;
      DimensionSeekBar dimensionSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (dimensionSeekBar == null) {
        break missingId;
      }

      id = R.id.textView2_443;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      return new GifNorsaDexBinding((LinearLayout) rootView, imageView, left, right, save, preview,
          loading, dimensionSeekBar, result);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
