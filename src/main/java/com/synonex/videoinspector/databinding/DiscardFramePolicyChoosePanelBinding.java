package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.common.databinding.HpLayoutProgressDialogBinding;
import com.synonex.videoinspector.view.BottomShowRoundAngleLinearLayout;

/**
 * Binding for discard_frame_policy_choose_panel, the frame-dropping policy chooser: the bottom
 * panel with the policy list, three labels, and the included progress layout shown while a policy
 * is applied.
 */
public final class DiscardFramePolicyChoosePanelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BottomShowRoundAngleLinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HpLayoutProgressDialogBinding progress;

  public DiscardFramePolicyChoosePanelBinding(@NonNull FrameLayout rootView,
      @NonNull BottomShowRoundAngleLinearLayout contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull HpLayoutProgressDialogBinding progress) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscardFramePolicyChoosePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscardFramePolicyChoosePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.discard_frame_policy_choose_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscardFramePolicyChoosePanelBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.content_layout;
      BottomShowRoundAngleLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sb_ow_dres;
      TextView sbowdres = ViewBindings.findChildViewById(rootView, id);
      if (sbowdres == null) {
        break missingId;
      }

      id = R.id.sb_ow_enable;
      TextView sbowenable = ViewBindings.findChildViewById(rootView, id);
      if (sbowenable == null) {
        break missingId;
      }

      id = R.id.sb_ow_queryonce;
      TextView sbowqueryonce = ViewBindings.findChildViewById(rootView, id);
      if (sbowqueryonce == null) {
        break missingId;
      }

      id = R.id.sb_ow_transbar;
      View sbowtransbar = ViewBindings.findChildViewById(rootView, id);
      if (sbowtransbar == null) {
        break missingId;
      }

      HpLayoutProgressDialogBinding progress = HpLayoutProgressDialogBinding.bind(sbowtransbar);

      return new DiscardFramePolicyChoosePanelBinding((FrameLayout) rootView, contentLayout,
          recyclerView, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
