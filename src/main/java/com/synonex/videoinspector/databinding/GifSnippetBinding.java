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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.snippet.GifPresentViewForSnippet;
import com.synonex.videoinspector.snippet.PreviewableRangeSeekBar;

/**
 * Binding for gif_snippet, where a stretch of a GIF is cut out: the presenter, the previewable
 * range bar, the selection text and the make button.
 */
public final class GifSnippetBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView btnProduce;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final GifPresentViewForSnippet presentView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final PreviewableRangeSeekBar rangeSeekBar;

  @NonNull
  public final TextView tvSelection;

  public GifSnippetBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView imageView,
      @NonNull TextView btnProduce, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull GifPresentViewForSnippet presentView, @NonNull LinearLayout linearLayout,
      @NonNull PreviewableRangeSeekBar rangeSeekBar, @NonNull TextView tvSelection) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.btnProduce = btnProduce;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.presentView = presentView;
    this.linearLayout = linearLayout;
    this.rangeSeekBar = rangeSeekBar;
    this.tvSelection = tvSelection;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GifSnippetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GifSnippetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gif_snippet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GifSnippetBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView_a2;
      TextView btnProduce = ViewBindings.findChildViewById(rootView, id);
      if (btnProduce == null) {
        break missingId;
      }

      id = R.id.textView2_a3;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView_109;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.shutterView;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5_10d;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.presentView;
      GifPresentViewForSnippet presentView = ViewBindings.findChildViewById(rootView, id);
      if (presentView == null) {
        break missingId;
      }

      id = R.id.imageView_20b;
      ImageView imageView20b = ViewBindings.findChildViewById(rootView, id);
      if (imageView20b == null) {
        break missingId;
      }

      id = R.id.linearLayout_29d;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.imageView_340;
      ImageView imageView340 = ViewBindings.findChildViewById(rootView, id);
      if (imageView340 == null) {
        break missingId;
      }

      id = R.id.imageView_341;
      ImageView imageView341 = ViewBindings.findChildViewById(rootView, id);
      if (imageView341 == null) {
        break missingId;
      }

      id = R.id.frameLayout_342;
      FrameLayout frameLayout342 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout342 == null) {
        break missingId;
      }

      id = R.id.rangeSeekBar;
      PreviewableRangeSeekBar rangeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekBar == null) {
        break missingId;
      }

      id = R.id.textView6_43c;
      TextView tvSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvSelection == null) {
        break missingId;
      }

      return new GifSnippetBinding((FrameLayout) rootView, imageView, btnProduce, textView2,
          textView3, textView4, textView5, presentView, linearLayout, rangeSeekBar, tvSelection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
