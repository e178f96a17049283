package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.view.YYImageView;
import com.synonex.videoinspector.view.YYRelativeLayout;

/**
 * Binding for discard_frame_policy_item, one frame-dropping policy in the GIF editor: title, tag,
 * option and total texts and the selected icon.
 */
public final class DiscardFramePolicyItemBinding implements ViewBinding {
  @NonNull
  public final YYRelativeLayout rootView;

  @NonNull
  public final YYImageView btnSelected;

  @NonNull
  public final TextView option;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  public DiscardFramePolicyItemBinding(@NonNull YYRelativeLayout rootView,
      @NonNull YYImageView btnSelected, @NonNull TextView option, @NonNull TextView tag,
      @NonNull TextView title, @NonNull TextView total) {
    this.rootView = rootView;
    this.btnSelected = btnSelected;
    this.option = option;
    this.tag = tag;
    this.title = title;
    this.total = total;
  }

  @Override
  @NonNull
  public YYRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscardFramePolicyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscardFramePolicyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.discard_frame_policy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscardFramePolicyItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.btn_selected;
      YYImageView btnSelected = ViewBindings.findChildViewById(rootView, id);
      if (btnSelected == null) {
        break missingId;
      }

      id = R.id.option;
      TextView option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      return new DiscardFramePolicyItemBinding((YYRelativeLayout) rootView, btnSelected, option,
          tag, title, total);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
