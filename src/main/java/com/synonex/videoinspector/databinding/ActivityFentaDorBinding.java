package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.artwork.fentador.AnimatableFrameView;
import com.synonex.videoinspector.view.YYRelativeLayout;
import com.synonex.videoinspector.view.YYTextView;

/**
 * Binding for activity_frame_pick, where single frames are picked from a GIF: title bar with back
 * and done, the preview area, and the frame list with its count.
 */
public final class ActivityFentaDorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final YYRelativeLayout previewLayout;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final RecyclerView frameList;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final AppCompatImageView imageView4;

  @NonNull
  public final AnimatableFrameView frameView;

  @NonNull
  public final View view;

  @NonNull
  public final TextView frameCountText;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final YYTextView doneButton;

  @NonNull
  public final TextView titleText;

  public ActivityFentaDorBinding(@NonNull RelativeLayout rootView,
      @NonNull YYRelativeLayout previewLayout, @NonNull AppCompatImageView backButton,
      @NonNull AppCompatImageView imageView2, @NonNull CheckBox checkBox,
      @NonNull RecyclerView frameList, @NonNull ViewPager2 viewPager,
      @NonNull AppCompatImageView imageView3, @NonNull AppCompatImageView imageView4,
      @NonNull AnimatableFrameView frameView, @NonNull View view, @NonNull TextView frameCountText,
      @NonNull TextView textView2, @NonNull YYTextView doneButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.previewLayout = previewLayout;
    this.backButton = backButton;
    this.imageView2 = imageView2;
    this.checkBox = checkBox;
    this.frameList = frameList;
    this.viewPager = viewPager;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.frameView = frameView;
    this.view = view;
    this.frameCountText = frameCountText;
    this.textView2 = textView2;
    this.doneButton = doneButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFentaDorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFentaDorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_frame_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFentaDorBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.container;
      YYRelativeLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.imageView1_115;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.imageView2_116;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.recyclerView_1b9;
      RecyclerView frameList = ViewBindings.findChildViewById(rootView, id);
      if (frameList == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.imageView3_1e3;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView_1e4;
      AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.frameView;
      AnimatableFrameView frameView = ViewBindings.findChildViewById(rootView, id);
      if (frameView == null) {
        break missingId;
      }

      id = R.id.view_347;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.textView1_461;
      TextView frameCountText = ViewBindings.findChildViewById(rootView, id);
      if (frameCountText == null) {
        break missingId;
      }

      id = R.id.textView2_4c6;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.yyTextView_4ca;
      YYTextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.textView4_4dc;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivityFentaDorBinding((RelativeLayout) rootView, previewLayout, backButton,
          imageView2, checkBox, frameList, viewPager, imageView3, imageView4, frameView, view,
          frameCountText, textView2, doneButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
