package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.common.databinding.HpLayoutProgressDialogBinding;

/**
 * Binding for fragment_preview_pager: the pager of picked media and the included loading layout.
 */
public final class FragmentPreviewPagerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final HpLayoutProgressDialogBinding progressBinding;

  /**
   * The included title bar; bound from the root by the constructor, which keeps its first-commit
   * parameters.
   */
  @NonNull
  public final PreviewPagerTitleBarBinding titleBar;

  /** The included empty hint, bound the same way. */
  @NonNull
  public final PreviewPagerEmptyHintBinding emptyHint;

  public FragmentPreviewPagerBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 viewPager,
      @NonNull HpLayoutProgressDialogBinding progressBinding) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.progressBinding = progressBinding;
    this.titleBar = PreviewPagerTitleBarBinding.bind(
        ViewBindings.findChildViewById(rootView, R.id.titleBar));
    this.emptyHint = PreviewPagerEmptyHintBinding.bind(
        ViewBindings.findChildViewById(rootView, R.id.emptyHint));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_preview_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewPagerBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.viewPager_323;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      HpLayoutProgressDialogBinding progressBinding = HpLayoutProgressDialogBinding.bind(loadingLayout);

      return new FragmentPreviewPagerBinding((FrameLayout) rootView, viewPager, progressBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
