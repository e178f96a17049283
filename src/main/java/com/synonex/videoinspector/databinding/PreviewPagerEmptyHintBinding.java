package com.synonex.videoinspector.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;

/**
 * Binding for preview_pager_empty_hint, included in fragment_preview_pager. emptyHintGroup holds
 * the hint's icon and text; PreviewPagerUpdateCoroutine switches it with the media count.
 */
public final class PreviewPagerEmptyHintBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyHintGroup;

  public PreviewPagerEmptyHintBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emptyHintGroup) {
    this.rootView = rootView;
    this.emptyHintGroup = emptyHintGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewPagerEmptyHintBinding bind(@NonNull View rootView) {
    int id = R.id.emptyHintGroup;
    LinearLayout emptyHintGroup = ViewBindings.findChildViewById(rootView, id);
    if (emptyHintGroup == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new PreviewPagerEmptyHintBinding((FrameLayout) rootView, emptyHintGroup);
  }
}
