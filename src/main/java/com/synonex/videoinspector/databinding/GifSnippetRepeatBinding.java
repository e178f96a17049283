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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.photopick.ui.FixedDimensionFrameLayout2;
import com.synonex.videoinspector.snippet.repeat.GifPresentViewForSnippetRepeat;
import com.synonex.videoinspector.view.SealDragSeekBar;

/**
 * Binding for gif_snippet_repeat, where stretches of a GIF are repeated: presenter, seek bar, the
 * list of repeats in the repeat panel and the make button.
 */
public final class GifSnippetRepeatBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayout btnProduce;

  @NonNull
  public final GifPresentViewForSnippetRepeat presentView;

  @NonNull
  public final LinearLayout repeatPanel;

  @NonNull
  public final SealDragSeekBar sealDragSeekBar;

  @NonNull
  public final FixedDimensionFrameLayout2 fixedDimensionLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /** Holder of the frame preview shown above a snippet row's range bar while it is dragged. */
  @NonNull
  public final FrameLayout framePreview;

  /** Overlay the range bars look their preview layout up in (holds framePreview). */
  @NonNull
  public final FrameLayout previewContainer;

  public GifSnippetRepeatBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull LinearLayout btnProduce,
      @NonNull GifPresentViewForSnippetRepeat presentView, @NonNull LinearLayout repeatPanel,
      @NonNull SealDragSeekBar sealDragSeekBar,
      @NonNull FixedDimensionFrameLayout2 fixedDimensionLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.btnProduce = btnProduce;
    this.presentView = presentView;
    this.repeatPanel = repeatPanel;
    this.sealDragSeekBar = sealDragSeekBar;
    this.fixedDimensionLayout = fixedDimensionLayout;
    this.recyclerView = recyclerView;
    // Both are found from the root here, so every way of building this binding has them.
    this.framePreview = rootView.findViewById(R.id.framePreview);
    this.previewContainer = rootView.findViewById(R.id.previewContainer);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GifSnippetRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GifSnippetRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gif_snippet_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GifSnippetRepeatBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView_109;
      LinearLayout btnProduce = ViewBindings.findChildViewById(rootView, id);
      if (btnProduce == null) {
        break missingId;
      }

      id = R.id.presentView;
      GifPresentViewForSnippetRepeat presentView = ViewBindings.findChildViewById(rootView, id);
      if (presentView == null) {
        break missingId;
      }

      id = R.id.imageView_20b;
      ImageView imageView20b = ViewBindings.findChildViewById(rootView, id);
      if (imageView20b == null) {
        break missingId;
      }

      id = R.id.linearLayout_29d;
      LinearLayout repeatPanel = ViewBindings.findChildViewById(rootView, id);
      if (repeatPanel == null) {
        break missingId;
      }

      id = R.id.sealDragSeekBar;
      SealDragSeekBar sealDragSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (sealDragSeekBar == null) {
        break missingId;
      }

      id = R.id.seekBarFrame;
      FixedDimensionFrameLayout2 fixedDimensionLayout = ViewBindings.findChildViewById(rootView, id);
      if (fixedDimensionLayout == null) {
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

      id = R.id.recyclerView_3b5;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.yyTextView_4ca;
      TextView yyTextView4ca = ViewBindings.findChildViewById(rootView, id);
      if (yyTextView4ca == null) {
        break missingId;
      }

      return new GifSnippetRepeatBinding((FrameLayout) rootView, imageView, btnProduce, presentView,
          repeatPanel, sealDragSeekBar, fixedDimensionLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
