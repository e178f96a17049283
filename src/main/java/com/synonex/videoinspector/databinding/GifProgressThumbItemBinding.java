package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;

/**
 * Binding for gif_progress_thumb_item, one thumbnail in the progress bar editor: the thumbnail
 * (deleteButton), its check mark and the hover shade.
 */
public final class GifProgressThumbItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView checkBox;

  @NonNull
  public final AppCompatImageView deleteButton;

  @NonNull
  public final View hoverView;

  public GifProgressThumbItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView checkBox, @NonNull AppCompatImageView deleteButton,
      @NonNull View hoverView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.deleteButton = deleteButton;
    this.hoverView = hoverView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GifProgressThumbItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GifProgressThumbItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gif_progress_thumb_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GifProgressThumbItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.checkBox;
      AppCompatImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      AppCompatImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.hoverView;
      View hoverView = ViewBindings.findChildViewById(rootView, id);
      if (hoverView == null) {
        break missingId;
      }

      return new GifProgressThumbItemBinding((FrameLayout) rootView, checkBox, deleteButton,
          hoverView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
