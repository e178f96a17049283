package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.view.YYLinearLayout;
import com.synonex.videoinspector.view.YYTextView;
import com.synonex.videoinspector.view.spinkit.SpinKitView;

/**
 * Binding for layout_typed_browser, one type page of the file picker: the file list, its empty
 * state (an included item_empty_dir), the scanning row with its text and the cover.
 */
public final class LayoutTypedBrowserBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ItemEmptyDirBinding refreshLayout;

  @NonNull
  public final LinearLayout ivCover;

  @NonNull
  public final YYLinearLayout scanningLayout;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final YYTextView scanningTV;

  /**
   * This field and those below it are looked up from the root by the constructor, which keeps
   * its first-commit parameters.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView longPressTipsText;

  public LayoutTypedBrowserBinding(@NonNull FrameLayout rootView, @NonNull TextView firstText,
      @NonNull RecyclerView recyclerView, @NonNull ItemEmptyDirBinding refreshLayout,
      @NonNull LinearLayout ivCover, @NonNull YYLinearLayout scanningLayout,
      @NonNull TextView secondText, @NonNull YYTextView scanningTV) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.ivCover = ivCover;
    this.scanningLayout = scanningLayout;
    this.secondText = secondText;
    this.scanningTV = scanningTV;
    this.cancelButton = ViewBindings.findChildViewById(rootView, R.id.cancelButton);
    this.longPressTipsText = ViewBindings.findChildViewById(rootView, R.id.longPressTipsText);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTypedBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTypedBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_typed_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTypedBrowserBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.firstText_114;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.recyclerView_165;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.emptyRoot;
      View emptyRoot = ViewBindings.findChildViewById(rootView, id);
      if (emptyRoot == null) {
        break missingId;
      }

      id = R.id.linearLayout_23f;
      LinearLayout ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.yyLayout;
      YYLinearLayout scanningLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanningLayout == null) {
        break missingId;
      }

      id = R.id.spinKitView_367;
      SpinKitView spinKitView367 = ViewBindings.findChildViewById(rootView, id);
      if (spinKitView367 == null) {
        break missingId;
      }

      id = R.id.secondText_485;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.yyText;
      YYTextView scanningTV = ViewBindings.findChildViewById(rootView, id);
      if (scanningTV == null) {
        break missingId;
      }

      ItemEmptyDirBinding refreshLayout = ItemEmptyDirBinding.bind(emptyRoot);

      return new LayoutTypedBrowserBinding((FrameLayout) rootView, firstText, recyclerView,
          refreshLayout, ivCover, scanningLayout, secondText, scanningTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
