package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.artwork.ellavan.ArtworkSampleRecyclerView;
import com.synonex.videoinspector.view.BounceScrollView;

/**
 * Binding for activity_artwork_post_dev, the post-production screen. Its root is the bounce
 * scroll view (kept again as overScrollLayout for its over-scroll listener); it holds the back
 * button, the status bar spacer, the sample list and the primary and secondary buttons.
 */
public final class ActivityArtworkPostDevBinding implements ViewBinding {
  @NonNull
  public final BounceScrollView rootView;

  @NonNull
  public final AppCompatImageButton secondaryButton;

  @NonNull
  public final AppCompatImageButton primaryButton;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ArtworkSampleRecyclerView sampleRecycler;

  @NonNull
  public final View statusBarSpace;

  @NonNull
  public final BounceScrollView overScrollLayout;

  /**
   * This field and those below it are looked up from the root by the constructor, which keeps
   * its first-commit parameters.
   */
  @NonNull
  public final LinearLayout postDevLongPressTipsLayout;

  @NonNull
  public final TextView emptyHint;

  public ActivityArtworkPostDevBinding(@NonNull BounceScrollView rootView,
      @NonNull AppCompatImageButton secondaryButton, @NonNull AppCompatImageButton primaryButton,
      @NonNull AppCompatImageView backButton, @NonNull LinearLayout linearLayout,
      @NonNull TextView textView, @NonNull RelativeLayout relativeLayout,
      @NonNull ArtworkSampleRecyclerView sampleRecycler, @NonNull View statusBarSpace,
      @NonNull BounceScrollView overScrollLayout) {
    this.rootView = rootView;
    this.secondaryButton = secondaryButton;
    this.primaryButton = primaryButton;
    this.backButton = backButton;
    this.linearLayout = linearLayout;
    this.textView = textView;
    this.relativeLayout = relativeLayout;
    this.sampleRecycler = sampleRecycler;
    this.statusBarSpace = statusBarSpace;
    this.overScrollLayout = overScrollLayout;
    this.postDevLongPressTipsLayout = ViewBindings.findChildViewById(rootView,
        R.id.postDevLongPressTipsLayout);
    this.emptyHint = ViewBindings.findChildViewById(rootView, R.id.emptyHint);
  }

  @Override
  @NonNull
  public BounceScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArtworkPostDevBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArtworkPostDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_artwork_post_dev, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArtworkPostDevBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.leftBtn;
      AppCompatImageButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.rightBtn;
      AppCompatImageButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.relativeLayout_160;
      RelativeLayout relativeLayout160 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout160 == null) {
        break missingId;
      }

      id = R.id.imageView_1ee;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.linearLayout_23f;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.textView_262;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.relativeLayout_2ba;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView_376;
      ArtworkSampleRecyclerView sampleRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sampleRecycler == null) {
        break missingId;
      }

      id = R.id.view_3cd;
      View statusBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpace == null) {
        break missingId;
      }

      return new ActivityArtworkPostDevBinding((BounceScrollView) rootView, secondaryButton,
          primaryButton, backButton, linearLayout, textView, relativeLayout, sampleRecycler,
          statusBarSpace, (BounceScrollView) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
