package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.view.BottomShowRoundAngleLinearLayout;

/**
 * Binding for membership_login_dialog, the member login sheet: message, WeChat and QQ login with
 * their last-login marks, the agreement box and text, skip and close.
 */
public final class MembershipLoginDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final BottomShowRoundAngleLinearLayout contentLayout;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivQq;

  @NonNull
  public final AppCompatImageView ivWechat;

  @NonNull
  public final TextView tvQqLastLogin;

  @NonNull
  public final TextView tvWechatLastLogin;

  @NonNull
  public final ConstraintLayout loginPanel;

  @NonNull
  public final LinearLayout otherLoginLayout;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvAgreement;

  public MembershipLoginDialogBinding(@NonNull FrameLayout rootView, @NonNull Button btnSkip,
      @NonNull CheckBox cbAgreement, @NonNull BottomShowRoundAngleLinearLayout contentLayout,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivQq,
      @NonNull AppCompatImageView ivWechat, @NonNull TextView tvQqLastLogin,
      @NonNull TextView tvWechatLastLogin, @NonNull ConstraintLayout loginPanel,
      @NonNull LinearLayout otherLoginLayout, @NonNull TextView tvMessage,
      @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.cbAgreement = cbAgreement;
    this.contentLayout = contentLayout;
    this.ivClose = ivClose;
    this.ivQq = ivQq;
    this.ivWechat = ivWechat;
    this.tvQqLastLogin = tvQqLastLogin;
    this.tvWechatLastLogin = tvWechatLastLogin;
    this.loginPanel = loginPanel;
    this.otherLoginLayout = otherLoginLayout;
    this.tvMessage = tvMessage;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembershipLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembershipLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.membership_login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipLoginDialogBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.btnSkip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.cbAgreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.roundAngleLayout;
      BottomShowRoundAngleLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivQq;
      AppCompatImageView ivQq = ViewBindings.findChildViewById(rootView, id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.ivWechat;
      AppCompatImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.tvQqLastLogin;
      TextView tvQqLastLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvQqLastLogin == null) {
        break missingId;
      }

      id = R.id.tvWechatLastLogin;
      TextView tvWechatLastLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatLastLogin == null) {
        break missingId;
      }

      id = R.id.panel;
      ConstraintLayout loginPanel = ViewBindings.findChildViewById(rootView, id);
      if (loginPanel == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout otherLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginLayout == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      return new MembershipLoginDialogBinding((FrameLayout) rootView, btnSkip, cbAgreement,
          contentLayout, ivClose, ivQq, ivWechat, tvQqLastLogin, tvWechatLastLogin, loginPanel,
          otherLoginLayout, tvMessage, tvAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
