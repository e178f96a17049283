package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;

/**
 * Binding for activity_aboutus: back button in the title bar, the app version, the feedback entry
 * and the copyright line.
 */
public final class ActivityAboutusBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView copyrightTx;

  @NonNull
  public final AppCompatImageView backImg;

  @NonNull
  public final TextView feedbackllyt;

  @NonNull
  public final TextView versionTx;

  public ActivityAboutusBinding(@NonNull LinearLayout rootView, @NonNull TextView copyrightTx,
      @NonNull AppCompatImageView backImg, @NonNull TextView feedbackllyt,
      @NonNull TextView versionTx) {
    this.rootView = rootView;
    this.copyrightTx = copyrightTx;
    this.backImg = backImg;
    this.feedbackllyt = feedbackllyt;
    this.versionTx = versionTx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_aboutus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutusBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.textView1_8a;
      TextView copyrightTx = ViewBindings.findChildViewById(rootView, id);
      if (copyrightTx == null) {
        break missingId;
      }

      id = R.id.imageView_1ee;
      AppCompatImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.textView2_453;
      TextView feedbackllyt = ViewBindings.findChildViewById(rootView, id);
      if (feedbackllyt == null) {
        break missingId;
      }

      id = R.id.textView3_4e0;
      TextView versionTx = ViewBindings.findChildViewById(rootView, id);
      if (versionTx == null) {
        break missingId;
      }

      return new ActivityAboutusBinding((LinearLayout) rootView, copyrightTx, backImg, feedbackllyt,
          versionTx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
