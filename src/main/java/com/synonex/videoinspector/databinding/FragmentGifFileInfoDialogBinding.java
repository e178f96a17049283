package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.view.YYImageView;
import com.synonex.videoinspector.view.YYTextView;

/**
 * Binding for fragment_gif_file_info_dialog, showing where a saved GIF lies: the file path, the
 * button acting on the path and the dismiss icon.
 */
public final class FragmentGifFileInfoDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final YYImageView dismissButton;

  @NonNull
  public final YYTextView filePathText;

  @NonNull
  public final YYTextView pathActionButton;

  public FragmentGifFileInfoDialogBinding(@NonNull FrameLayout rootView,
      @NonNull YYImageView dismissButton, @NonNull YYTextView filePathText,
      @NonNull YYTextView pathActionButton) {
    this.rootView = rootView;
    this.dismissButton = dismissButton;
    this.filePathText = filePathText;
    this.pathActionButton = pathActionButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGifFileInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGifFileInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gif_file_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGifFileInfoDialogBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.imageView_21b;
      YYImageView dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.textView_457;
      YYTextView filePathText = ViewBindings.findChildViewById(rootView, id);
      if (filePathText == null) {
        break missingId;
      }

      id = R.id.sizeText;
      YYTextView pathActionButton = ViewBindings.findChildViewById(rootView, id);
      if (pathActionButton == null) {
        break missingId;
      }

      return new FragmentGifFileInfoDialogBinding((FrameLayout) rootView, dismissButton,
          filePathText, pathActionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
