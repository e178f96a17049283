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
 * and done, the frame grid with its counts, and the preview overlay (mask, pager, flying frame and
 * bottom bar) shown when a frame is tapped.
 */
public final class ActivityFentaDorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  /** Saves the previewed frame to the gallery. */
  @NonNull
  public final AppCompatImageView frameActionButton;

  /** Checked while the previewed frame is kept. */
  @NonNull
  public final CheckBox checkBox;

  /** The frame grid. */
  @NonNull
  public final RecyclerView frameList;

  /**
   * The preview pager, one page per frame; visible only while a frame is previewed (the page
   * reads it to tell whether back should close the preview first).
   */
  @NonNull
  public final ViewPager2 contentView;

  @NonNull
  public final AppCompatImageView previousButton;

  @NonNull
  public final AppCompatImageView nextButton;

  /** Overlay frame that flies between a grid cell and the pager. */
  @NonNull
  public final AnimatableFrameView frameView;

  /** Dark backdrop behind the preview. */
  @NonNull
  public final View maskView;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView frameCountText;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final YYTextView doneButton;

  @NonNull
  public final TextView titleText;

  /** Preview controls: previous, keep check box, save, next. */
  @NonNull
  public final YYRelativeLayout bottomBar;

  /** The argument list app.upgrade.ViewBindingFactory passes (its container row comes second). */
  public ActivityFentaDorBinding(@NonNull RelativeLayout rootView, @NonNull YYRelativeLayout container,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatImageView frameActionButton,
      @NonNull CheckBox checkBox, @NonNull RecyclerView frameList, @NonNull ViewPager2 contentView,
      @NonNull AppCompatImageView previousButton, @NonNull AppCompatImageView nextButton,
      @NonNull AnimatableFrameView frameView, @NonNull View maskView, @NonNull TextView frameCountText,
      @NonNull TextView textView2, @NonNull YYTextView doneButton, @NonNull TextView titleText) {
    this(rootView, backButton, frameActionButton, checkBox, frameList, contentView, previousButton,
        nextButton, frameView, maskView, rootView.findViewById(R.id.titleBar), frameCountText, textView2,
        doneButton, titleText, rootView.findViewById(R.id.bottom_bar));
  }

  public ActivityFentaDorBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backButton,
      @NonNull AppCompatImageView frameActionButton,
      @NonNull CheckBox checkBox,
      @NonNull RecyclerView frameList,
      @NonNull ViewPager2 contentView,
      @NonNull AppCompatImageView previousButton,
      @NonNull AppCompatImageView nextButton,
      @NonNull AnimatableFrameView frameView,
      @NonNull View maskView,
      @NonNull ConstraintLayout topBar,
      @NonNull TextView frameCountText,
      @NonNull TextView textView2,
      @NonNull YYTextView doneButton,
      @NonNull TextView titleText,
      @NonNull YYRelativeLayout bottomBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.frameActionButton = frameActionButton;
    this.checkBox = checkBox;
    this.frameList = frameList;
    this.contentView = contentView;
    this.previousButton = previousButton;
    this.nextButton = nextButton;
    this.frameView = frameView;
    this.maskView = maskView;
    this.topBar = topBar;
    this.frameCountText = frameCountText;
    this.textView2 = textView2;
    this.doneButton = doneButton;
    this.titleText = titleText;
    this.bottomBar = bottomBar;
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
      id = R.id.imageView1_115;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.imageView2_116;
      AppCompatImageView frameActionButton = ViewBindings.findChildViewById(rootView, id);
      if (frameActionButton == null) {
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
      ViewPager2 contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.imageView3_1e3;
      AppCompatImageView previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.imageView_1e4;
      AppCompatImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.frameView;
      AnimatableFrameView frameView = ViewBindings.findChildViewById(rootView, id);
      if (frameView == null) {
        break missingId;
      }

      id = R.id.view_347;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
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

      id = R.id.bottom_bar;
      YYRelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      return new ActivityFentaDorBinding((RelativeLayout) rootView, backButton, frameActionButton, checkBox, frameList, contentView, previousButton, nextButton, frameView, maskView, topBar, frameCountText, textView2, doneButton, titleText, bottomBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
