package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.view.SwitchButton;

/**
 * Binding for activity_main_side_menu, the drawer panel of the home screen. Its root,
 * layoutSideMenu, is the drawer child of the home DrawerLayout; the membership header is an included
 * layout with its own binding. Bound from the activity root, every view here is a descendant; bound
 * from this layout alone, layoutSideMenu is the root itself.
 */
public final class ActivityMainSideMenuBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout layoutSideMenu;

  @NonNull
  public final LinearLayout menuAbout;

  @NonNull
  public final LinearLayout menuFeedback;

  @NonNull
  public final ConstraintLayout layPersonalRecommend;

  @NonNull
  public final LinearLayout menuPermissions;

  @NonNull
  public final LinearLayout menuPrivacy;

  @NonNull
  public final LinearLayout menuRate;

  @NonNull
  public final LinearLayout menuSettings;

  @NonNull
  public final LinearLayout menuShare;

  @NonNull
  public final LinearLayout sideLogoutLayout;

  @NonNull
  public final SwitchButton switchPersonalRecommend;

  @NonNull
  public final TextView cacheSizeText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public ActivityMainSideMenuBinding(@NonNull View rootView, @NonNull LinearLayout layoutSideMenu,
      @NonNull LinearLayout menuAbout, @NonNull LinearLayout menuFeedback,
      @NonNull ConstraintLayout layPersonalRecommend, @NonNull LinearLayout menuPermissions,
      @NonNull LinearLayout menuPrivacy, @NonNull LinearLayout menuRate,
      @NonNull LinearLayout menuSettings, @NonNull LinearLayout menuShare,
      @NonNull LinearLayout sideLogoutLayout, @NonNull SwitchButton switchPersonalRecommend,
      @NonNull TextView cacheSizeText, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.layoutSideMenu = layoutSideMenu;
    this.menuAbout = menuAbout;
    this.menuFeedback = menuFeedback;
    this.layPersonalRecommend = layPersonalRecommend;
    this.menuPermissions = menuPermissions;
    this.menuPrivacy = menuPrivacy;
    this.menuRate = menuRate;
    this.menuSettings = menuSettings;
    this.menuShare = menuShare;
    this.sideLogoutLayout = sideLogoutLayout;
    this.switchPersonalRecommend = switchPersonalRecommend;
    this.cacheSizeText = cacheSizeText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainSideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainSideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_side_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainSideMenuBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.menuLogo;
      ImageView menuLogo = ViewBindings.findChildViewById(rootView, id);
      if (menuLogo == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout menuAbout = ViewBindings.findChildViewById(rootView, id);
      if (menuAbout == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout menuFeedback = ViewBindings.findChildViewById(rootView, id);
      if (menuFeedback == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout layPersonalRecommend = ViewBindings.findChildViewById(rootView, id);
      if (layPersonalRecommend == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout menuPermissions = ViewBindings.findChildViewById(rootView, id);
      if (menuPermissions == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout menuPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (menuPrivacy == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout menuRate = ViewBindings.findChildViewById(rootView, id);
      if (menuRate == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout menuSettings = ViewBindings.findChildViewById(rootView, id);
      if (menuSettings == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout menuShare = ViewBindings.findChildViewById(rootView, id);
      if (menuShare == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout sideLogoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (sideLogoutLayout == null) {
        break missingId;
      }

      id = R.id.switchButton;
      SwitchButton switchPersonalRecommend = ViewBindings.findChildViewById(rootView, id);
      if (switchPersonalRecommend == null) {
        break missingId;
      }

      id = R.id.textView1_44d;
      TextView cacheSizeText = ViewBindings.findChildViewById(rootView, id);
      if (cacheSizeText == null) {
        break missingId;
      }

      id = R.id.tvMenuHeader;
      TextView tvMenuHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuHeader == null) {
        break missingId;
      }

      id = R.id.textView2_49f;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.textView3_4a0;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The layout's own root carries this id, so it is the root itself, not a child.
      LinearLayout layoutSideMenu = (LinearLayout) rootView;
      return new ActivityMainSideMenuBinding(rootView, layoutSideMenu, menuAbout, menuFeedback,
          layPersonalRecommend, menuPermissions, menuPrivacy, menuRate, menuSettings, menuShare,
          sideLogoutLayout, switchPersonalRecommend, cacheSizeText, subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
