package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;

/**
 * Binding for fragment_image_main, the media grid of the photo picker: the grid, the partial-
 * access bar, the long-press tip, and the empty states (no permission, no media, pick with the
 * file chooser) with their texts and buttons.
 */
public final class FragmentImageMainBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnFileChooser;

  @NonNull
  public final TextView btnGrantMore;

  @NonNull
  public final TextView btnGrantPermission;

  @NonNull
  public final TextView btnNoMediaAction;

  @NonNull
  public final TextView tvChooserSelectSpecified;

  @NonNull
  public final TextView tvFileChooser;

  @NonNull
  public final TextView tvNeedPermission;

  @NonNull
  public final TextView tvNoMedia;

  @NonNull
  public final LinearLayout fileChooserLayout;

  @NonNull
  public final FrameLayout emptyLayout;

  @NonNull
  public final LinearLayout noMediaLayout;

  @NonNull
  public final LinearLayout noPermissionLayout;

  @NonNull
  public final LinearLayout longPressTips;

  @NonNull
  public final RecyclerView rvMedia;

  @NonNull
  public final TextView tvNoMediaSelectSpecified;

  @NonNull
  public final TextView tvNoPermissionSelectSpecified;

  @NonNull
  public final TextView tvPartialAccessTip;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final RelativeLayout partialAccessBar;

  /**
   * This field and those below it are looked up from the root by the constructor, which keeps
   * its first-commit parameters.
   */
  @NonNull
  public final TextView longPressTipsText;

  @NonNull
  public final ImageView chooserIndicator;

  @NonNull
  public final TextView appSettingsEntry;

  public FragmentImageMainBinding(@NonNull FrameLayout rootView, @NonNull TextView btnFileChooser,
      @NonNull TextView btnGrantMore, @NonNull TextView btnGrantPermission,
      @NonNull TextView btnNoMediaAction, @NonNull TextView tvChooserSelectSpecified,
      @NonNull TextView tvFileChooser, @NonNull TextView tvNeedPermission,
      @NonNull TextView tvNoMedia, @NonNull LinearLayout fileChooserLayout,
      @NonNull FrameLayout emptyLayout, @NonNull LinearLayout noMediaLayout,
      @NonNull LinearLayout noPermissionLayout, @NonNull LinearLayout longPressTips,
      @NonNull RecyclerView rvMedia, @NonNull TextView tvNoMediaSelectSpecified,
      @NonNull TextView tvNoPermissionSelectSpecified, @NonNull TextView tvPartialAccessTip,
      @NonNull TextView textView12, @NonNull TextView textView13,
      @NonNull RelativeLayout partialAccessBar) {
    this.rootView = rootView;
    this.btnFileChooser = btnFileChooser;
    this.btnGrantMore = btnGrantMore;
    this.btnGrantPermission = btnGrantPermission;
    this.btnNoMediaAction = btnNoMediaAction;
    this.tvChooserSelectSpecified = tvChooserSelectSpecified;
    this.tvFileChooser = tvFileChooser;
    this.tvNeedPermission = tvNeedPermission;
    this.tvNoMedia = tvNoMedia;
    this.fileChooserLayout = fileChooserLayout;
    this.emptyLayout = emptyLayout;
    this.noMediaLayout = noMediaLayout;
    this.noPermissionLayout = noPermissionLayout;
    this.longPressTips = longPressTips;
    this.rvMedia = rvMedia;
    this.tvNoMediaSelectSpecified = tvNoMediaSelectSpecified;
    this.tvNoPermissionSelectSpecified = tvNoPermissionSelectSpecified;
    this.tvPartialAccessTip = tvPartialAccessTip;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.partialAccessBar = partialAccessBar;
    this.longPressTipsText = ViewBindings.findChildViewById(rootView, R.id.longPressTipsText);
    this.chooserIndicator = ViewBindings.findChildViewById(rootView, R.id.chooserIndicator);
    this.appSettingsEntry = ViewBindings.findChildViewById(rootView, R.id.appSettingsEntry);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_image_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageMainBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.textView_bf;
      TextView btnFileChooser = ViewBindings.findChildViewById(rootView, id);
      if (btnFileChooser == null) {
        break missingId;
      }

      id = R.id.textView2_c0;
      TextView btnGrantMore = ViewBindings.findChildViewById(rootView, id);
      if (btnGrantMore == null) {
        break missingId;
      }

      id = R.id.textView_c1;
      TextView btnGrantPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnGrantPermission == null) {
        break missingId;
      }

      id = R.id.textView4_c3;
      TextView btnNoMediaAction = ViewBindings.findChildViewById(rootView, id);
      if (btnNoMediaAction == null) {
        break missingId;
      }

      id = R.id.textView5_db;
      TextView tvChooserSelectSpecified = ViewBindings.findChildViewById(rootView, id);
      if (tvChooserSelectSpecified == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView tvFileChooser = ViewBindings.findChildViewById(rootView, id);
      if (tvFileChooser == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView tvNeedPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedPermission == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView tvNoMedia = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMedia == null) {
        break missingId;
      }

      id = R.id.linearLayout_240;
      LinearLayout fileChooserLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileChooserLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout_261;
      FrameLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2_27c;
      LinearLayout noMediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (noMediaLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout3_287;
      LinearLayout noPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout4_29f;
      LinearLayout longPressTips = ViewBindings.findChildViewById(rootView, id);
      if (longPressTips == null) {
        break missingId;
      }

      id = R.id.recyclerView_2ca;
      RecyclerView rvMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvMedia == null) {
        break missingId;
      }

      id = R.id.textView9_464;
      TextView tvNoMediaSelectSpecified = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMediaSelectSpecified == null) {
        break missingId;
      }

      id = R.id.textView10_46b;
      TextView tvNoPermissionSelectSpecified = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPermissionSelectSpecified == null) {
        break missingId;
      }

      id = R.id.textView11_486;
      TextView tvPartialAccessTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPartialAccessTip == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView_48f;
      TextView textView48f = ViewBindings.findChildViewById(rootView, id);
      if (textView48f == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.relativeLayout_519;
      RelativeLayout partialAccessBar = ViewBindings.findChildViewById(rootView, id);
      if (partialAccessBar == null) {
        break missingId;
      }

      return new FragmentImageMainBinding((FrameLayout) rootView, btnFileChooser, btnGrantMore,
          btnGrantPermission, btnNoMediaAction, tvChooserSelectSpecified, tvFileChooser,
          tvNeedPermission, tvNoMedia, fileChooserLayout, emptyLayout, noMediaLayout,
          noPermissionLayout, longPressTips, rvMedia, tvNoMediaSelectSpecified,
          tvNoPermissionSelectSpecified, tvPartialAccessTip, textView12, textView13,
          partialAccessBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
