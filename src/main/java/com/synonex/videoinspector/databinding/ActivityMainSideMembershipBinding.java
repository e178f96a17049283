package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.view.shimmer.ShimmerFrameLayout;

/**
 * Binding for activity_main_side_membership, the account header of the side menu: avatar,
 * nickname and sign-in platform, the member button with its shimmer, and the login/logout button.
 * statusBarSpace is sized to the status bar height at start.
 */
public final class ActivityMainSideMembershipBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout profileEntry;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView signType;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final RelativeLayout vipBtn;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final View statusBarSpace;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView vipDesc;

  public ActivityMainSideMembershipBinding(@NonNull View rootView,
      @NonNull LinearLayout profileEntry, @NonNull TextView btnLogout, @NonNull ImageView avatar,
      @NonNull ImageView signType, @NonNull ImageView vipIcon, @NonNull RelativeLayout vipBtn,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull View statusBarSpace,
      @NonNull TextView nickname, @NonNull TextView vipDesc) {
    this.rootView = rootView;
    this.profileEntry = profileEntry;
    this.btnLogout = btnLogout;
    this.avatar = avatar;
    this.signType = signType;
    this.vipIcon = vipIcon;
    this.vipBtn = vipBtn;
    this.shimmerLayout = shimmerLayout;
    this.statusBarSpace = statusBarSpace;
    this.nickname = nickname;
    this.vipDesc = vipDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainSideMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainSideMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_side_membership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainSideMembershipBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.linearLayout;
      LinearLayout profileEntry = ViewBindings.findChildViewById(rootView, id);
      if (profileEntry == null) {
        break missingId;
      }

      id = R.id.textView1_101;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.imageView1_1f8;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.thirdImage_1fb;
      ImageView signType = ViewBindings.findChildViewById(rootView, id);
      if (signType == null) {
        break missingId;
      }

      id = R.id.imageView3_20c;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.panel;
      RelativeLayout vipBtn = ViewBindings.findChildViewById(rootView, id);
      if (vipBtn == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.memberCard;
      ConstraintLayout memberCard = ViewBindings.findChildViewById(rootView, id);
      if (memberCard == null) {
        break missingId;
      }

      id = R.id.view_3b0;
      View statusBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpace == null) {
        break missingId;
      }

      id = R.id.eighthText_4df;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.ninthText_4e7;
      TextView vipDesc = ViewBindings.findChildViewById(rootView, id);
      if (vipDesc == null) {
        break missingId;
      }

      return new ActivityMainSideMembershipBinding(rootView, profileEntry, btnLogout, avatar,
          signType, vipIcon, vipBtn, shimmerLayout, statusBarSpace, nickname, vipDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
