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
import com.synonex.videoinspector.reverse.GifPresentViewForReverse;
import com.synonex.videoinspector.view.SealDragSeekBar;

/**
 * Binding for gif_reverse, where a GIF is played backwards: presenter, seek bar, speed bars and
 * the make button.
 */
public final class SolbeVelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView btnProduce;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final GifPresentViewForReverse presentView;

  @NonNull
  public final PlaySpeedSeekBar playSpeedSeekBar;

  @NonNull
  public final SealDragSeekBar sealDragSeekBar;

  @NonNull
  public final PlaySpeedSeekBar playSpeedSeekBar2;

  public SolbeVelBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imageView,
      @NonNull TextView btnProduce, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull GifPresentViewForReverse presentView, @NonNull PlaySpeedSeekBar playSpeedSeekBar,
      @NonNull SealDragSeekBar sealDragSeekBar, @NonNull PlaySpeedSeekBar playSpeedSeekBar2) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.btnProduce = btnProduce;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.presentView = presentView;
    this.playSpeedSeekBar = playSpeedSeekBar;
    this.sealDragSeekBar = sealDragSeekBar;
    this.playSpeedSeekBar2 = playSpeedSeekBar2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolbeVelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolbeVelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gif_reverse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolbeVelBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView_e4;
      TextView btnProduce = ViewBindings.findChildViewById(rootView, id);
      if (btnProduce == null) {
        break missingId;
      }

      id = R.id.textView2_e6;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView_109;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.presentView;
      GifPresentViewForReverse presentView = ViewBindings.findChildViewById(rootView, id);
      if (presentView == null) {
        break missingId;
      }

      id = R.id.playSpeedSeekBar;
      PlaySpeedSeekBar playSpeedSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (playSpeedSeekBar == null) {
        break missingId;
      }

      id = R.id.sealDragSeekBar;
      SealDragSeekBar sealDragSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (sealDragSeekBar == null) {
        break missingId;
      }

      id = R.id.playSpeedSeekBar2;
      PlaySpeedSeekBar playSpeedSeekBar2 = ViewBindings.findChildViewById(rootView, id);
      if (playSpeedSeekBar2 == null) {
        break missingId;
      }

      return new SolbeVelBinding((LinearLayout) rootView, imageView, btnProduce, textView2,
          textView3, presentView, playSpeedSeekBar, sealDragSeekBar, playSpeedSeekBar2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
