package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.ads.base.AdFrameLayout;

/**
 * Binding for activity_main, the home screen. The root is the DrawerLayout that holds the
 * home content and the side menu; it is kept twice, as rootView and as mainDrawerLayout. The alarms,
 * the feature tiles and the side menu are included layouts with bindings of their own, bound from
 * the same activity root.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final AdFrameLayout adViewContainer;

  @NonNull
  public final DrawerLayout mainDrawerLayout;

  @NonNull
  public final ImageView ivOpenMenu;

  @NonNull
  public final View statusBarSpace;

  public ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull AdFrameLayout adViewContainer,
      @NonNull DrawerLayout mainDrawerLayout, @NonNull ImageView ivOpenMenu,
      @NonNull View statusBarSpace) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.mainDrawerLayout = mainDrawerLayout;
    this.ivOpenMenu = ivOpenMenu;
    this.statusBarSpace = statusBarSpace;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.adFrameLayout;
      AdFrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.ivHomeLogo;
      ImageView ivHomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeLogo == null) {
        break missingId;
      }

      id = R.id.homeContent;
      ConstraintLayout homeContent = ViewBindings.findChildViewById(rootView, id);
      if (homeContent == null) {
        break missingId;
      }

      id = R.id.imageView_1fc;
      ImageView ivOpenMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenMenu == null) {
        break missingId;
      }

      id = R.id.view_3cd;
      View statusBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpace == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, adViewContainer,
          (DrawerLayout) rootView, ivOpenMenu, statusBarSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
