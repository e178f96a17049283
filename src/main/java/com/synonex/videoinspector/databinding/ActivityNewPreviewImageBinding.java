package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.photopick.ui.widget.CheckView;
import com.synonex.videoinspector.photopick.ui.widget.TitleView;

/**
 * Binding for activity_new_preview_image, the full-screen preview of a picked image: title view,
 * the check view, and the bottom bar with the use-this button.
 */
public final class ActivityNewPreviewImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView topActionView;

  @NonNull
  public final CheckView checkView;

  @NonNull
  public final ConstraintLayout bottomActionView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView useThisButton;

  public ActivityNewPreviewImageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView topActionView, @NonNull CheckView checkView,
      @NonNull ConstraintLayout bottomActionView, @NonNull TitleView titleView,
      @NonNull TextView useThisButton) {
    this.rootView = rootView;
    this.topActionView = topActionView;
    this.checkView = checkView;
    this.bottomActionView = bottomActionView;
    this.titleView = titleView;
    this.useThisButton = useThisButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_preview_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPreviewImageBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.firstText_121;
      TextView topActionView = ViewBindings.findChildViewById(rootView, id);
      if (topActionView == null) {
        break missingId;
      }

      id = R.id.checkView;
      CheckView checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.constraintLayout_2c8;
      ConstraintLayout bottomActionView = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionView == null) {
        break missingId;
      }

      id = R.id.fr;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.textView_4a5;
      TextView useThisButton = ViewBindings.findChildViewById(rootView, id);
      if (useThisButton == null) {
        break missingId;
      }

      return new ActivityNewPreviewImageBinding((LinearLayout) rootView, topActionView, checkView,
          bottomActionView, titleView, useThisButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
