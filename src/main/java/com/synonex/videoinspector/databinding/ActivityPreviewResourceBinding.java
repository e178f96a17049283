package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;

/**
 * Binding for activity_preview_resource, the pager over the files of a folder: page number,
 * delete and favorite actions and the open-with button.
 */
public final class ActivityPreviewResourceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group favoriteIV;

  @NonNull
  public final AppCompatImageView deleteTV;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView numberTV;

  @NonNull
  public final TextView openTV;

  public ActivityPreviewResourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group favoriteIV, @NonNull AppCompatImageView deleteTV,
      @NonNull ViewPager2 viewPager, @NonNull TextView numberTV, @NonNull TextView openTV) {
    this.rootView = rootView;
    this.favoriteIV = favoriteIV;
    this.deleteTV = deleteTV;
    this.viewPager = viewPager;
    this.numberTV = numberTV;
    this.openTV = openTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_preview_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewResourceBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.group;
      Group favoriteIV = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIV == null) {
        break missingId;
      }

      id = R.id.imageView_1ee;
      AppCompatImageView deleteTV = ViewBindings.findChildViewById(rootView, id);
      if (deleteTV == null) {
        break missingId;
      }

      id = R.id.constraintLayout_2c8;
      View constraintLayout2c8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2c8 == null) {
        break missingId;
      }

      id = R.id.viewPager_346;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.firstText_45a;
      TextView numberTV = ViewBindings.findChildViewById(rootView, id);
      if (numberTV == null) {
        break missingId;
      }

      id = R.id.textView_4a5;
      TextView openTV = ViewBindings.findChildViewById(rootView, id);
      if (openTV == null) {
        break missingId;
      }

      return new ActivityPreviewResourceBinding((ConstraintLayout) rootView, favoriteIV, deleteTV,
          viewPager, numberTV, openTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
