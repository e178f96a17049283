package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;

/**
 * Binding for item_empty_dir, the empty state of a file list: an image and a text. Its root is
 * kept again as emptyLL.
 */
public final class ItemEmptyDirBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLL;

  @NonNull
  public final TextView emptyTV;

  public ItemEmptyDirBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyLL,
      @NonNull TextView emptyTV) {
    this.rootView = rootView;
    this.emptyLL = emptyLL;
    this.emptyTV = emptyTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyDirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_empty_dir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyDirBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.imageView_1a4;
      ImageView imageView1a4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1a4 == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyTV = ViewBindings.findChildViewById(rootView, id);
      if (emptyTV == null) {
        break missingId;
      }

      return new ItemEmptyDirBinding((LinearLayout) rootView, (LinearLayout) rootView, emptyTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
