package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;

/**
 * Binding for layout_upgrade_dialog, the new-version dialog: release notes, package size, a
 * status line for download and install progress, the upgrade and install buttons and the close
 * icon.
 */
public final class LayoutUpgradeDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView upgradeCancelImg;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView pkgSizeTx;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView updateInfoTx;

  @NonNull
  public final TextView upgradeTx;

  public LayoutUpgradeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView upgradeCancelImg, @NonNull Button actionButton,
      @NonNull TextView pkgSizeTx, @NonNull TextView statusText, @NonNull TextView updateInfoTx,
      @NonNull TextView upgradeTx) {
    this.rootView = rootView;
    this.upgradeCancelImg = upgradeCancelImg;
    this.actionButton = actionButton;
    this.pkgSizeTx = pkgSizeTx;
    this.statusText = statusText;
    this.updateInfoTx = updateInfoTx;
    this.upgradeTx = upgradeTx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_upgrade_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpgradeDialogBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.compatImage;
      ImageView upgradeCancelImg = ViewBindings.findChildViewById(rootView, id);
      if (upgradeCancelImg == null) {
        break missingId;
      }

      id = R.id.button_10f;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.upgradeDivider;
      View upgradeDivider = ViewBindings.findChildViewById(rootView, id);
      if (upgradeDivider == null) {
        break missingId;
      }

      id = R.id.ivUpgradeBanner;
      ImageView ivUpgradeBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivUpgradeBanner == null) {
        break missingId;
      }

      id = R.id.textView1_44e;
      TextView pkgSizeTx = ViewBindings.findChildViewById(rootView, id);
      if (pkgSizeTx == null) {
        break missingId;
      }

      id = R.id.textView2_463;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.textView3_48c;
      TextView updateInfoTx = ViewBindings.findChildViewById(rootView, id);
      if (updateInfoTx == null) {
        break missingId;
      }

      id = R.id.textView4_4a7;
      TextView upgradeTx = ViewBindings.findChildViewById(rootView, id);
      if (upgradeTx == null) {
        break missingId;
      }

      return new LayoutUpgradeDialogBinding((ConstraintLayout) rootView, upgradeCancelImg,
          actionButton, pkgSizeTx, statusText, updateInfoTx, upgradeTx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
