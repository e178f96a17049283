package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.view.RoundCornerPressedImageView;
import com.synonex.videoinspector.view.YYTextView;

/**
 * Binding for item_frame, one frame in the frame picker: the image, its index, the check box and
 * the click highlight.
 */
public final class ItemFrameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final View clickHighlight;

  @NonNull
  public final RoundCornerPressedImageView image;

  @NonNull
  public final YYTextView indexer;

  public ItemFrameBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox check,
      @NonNull View clickHighlight, @NonNull RoundCornerPressedImageView image,
      @NonNull YYTextView indexer) {
    this.rootView = rootView;
    this.check = check;
    this.clickHighlight = clickHighlight;
    this.image = image;
    this.indexer = indexer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFrameBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.clickHighlight;
      View clickHighlight = ViewBindings.findChildViewById(rootView, id);
      if (clickHighlight == null) {
        break missingId;
      }

      id = R.id.image;
      RoundCornerPressedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.indexer;
      YYTextView indexer = ViewBindings.findChildViewById(rootView, id);
      if (indexer == null) {
        break missingId;
      }

      return new ItemFrameBinding((ConstraintLayout) rootView, check, clickHighlight, image,
          indexer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
