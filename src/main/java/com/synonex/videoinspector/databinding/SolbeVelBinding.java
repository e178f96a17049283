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
 * Binding for gif_reverse, where a stretch of a GIF is played backwards: the presenter with its
 * seek bar, the start and end buttons that choose which end of the range is edited, the start and
 * end range bars, the start-reverse button and the make button.
 */
public final class SolbeVelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnStartReverse;

  @NonNull
  public final TextView btnProduce;

  @NonNull
  public final TextView btnSelectGIFStart;

  @NonNull
  public final TextView btnSelectGIFEnd;

  @NonNull
  public final GifPresentViewForReverse gifPresenter;

  @NonNull
  public final PlaySpeedSeekBar startRangeView;

  @NonNull
  public final SealDragSeekBar sealDragSeekBar;

  @NonNull
  public final PlaySpeedSeekBar endRangeView;

  public SolbeVelBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnStartReverse, @NonNull TextView btnProduce,
      @NonNull TextView btnSelectGIFStart, @NonNull TextView btnSelectGIFEnd,
      @NonNull GifPresentViewForReverse gifPresenter, @NonNull PlaySpeedSeekBar startRangeView,
      @NonNull SealDragSeekBar sealDragSeekBar, @NonNull PlaySpeedSeekBar endRangeView) {
    this.rootView = rootView;
    this.btnStartReverse = btnStartReverse;
    this.btnProduce = btnProduce;
    this.btnSelectGIFStart = btnSelectGIFStart;
    this.btnSelectGIFEnd = btnSelectGIFEnd;
    this.gifPresenter = gifPresenter;
    this.startRangeView = startRangeView;
    this.sealDragSeekBar = sealDragSeekBar;
    this.endRangeView = endRangeView;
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
      AppCompatImageView btnStartReverse = ViewBindings.findChildViewById(rootView, id);
      if (btnStartReverse == null) {
        break missingId;
      }

      id = R.id.textView_e4;
      TextView btnProduce = ViewBindings.findChildViewById(rootView, id);
      if (btnProduce == null) {
        break missingId;
      }

      id = R.id.textView2_e6;
      TextView btnSelectGIFStart = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectGIFStart == null) {
        break missingId;
      }

      id = R.id.textView_109;
      TextView btnSelectGIFEnd = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectGIFEnd == null) {
        break missingId;
      }

      id = R.id.presentView;
      GifPresentViewForReverse gifPresenter = ViewBindings.findChildViewById(rootView, id);
      if (gifPresenter == null) {
        break missingId;
      }

      id = R.id.playSpeedSeekBar;
      PlaySpeedSeekBar startRangeView = ViewBindings.findChildViewById(rootView, id);
      if (startRangeView == null) {
        break missingId;
      }

      id = R.id.sealDragSeekBar;
      SealDragSeekBar sealDragSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (sealDragSeekBar == null) {
        break missingId;
      }

      id = R.id.playSpeedSeekBar2;
      PlaySpeedSeekBar endRangeView = ViewBindings.findChildViewById(rootView, id);
      if (endRangeView == null) {
        break missingId;
      }

      return new SolbeVelBinding((LinearLayout) rootView, btnStartReverse, btnProduce,
          btnSelectGIFStart, btnSelectGIFEnd, gifPresenter, startRangeView, sealDragSeekBar,
          endRangeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
