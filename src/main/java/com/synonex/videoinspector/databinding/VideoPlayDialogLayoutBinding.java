package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.synonex.videoinspector.exo.StyledPlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;

/**
 * Binding for video_play_dialog_layout: the player and the marks that set the start and end of
 * the range.
 */
public final class VideoPlayDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView leftMark;

  @NonNull
  public final TextView rightMark;

  @NonNull
  public final StyledPlayerView playerView;

  /** Closes the dialog. */
  @NonNull
  public final ImageView closeButton;

  public VideoPlayDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView leftMark, @NonNull TextView rightMark, @NonNull StyledPlayerView playerView) {
    this.rootView = rootView;
    this.leftMark = leftMark;
    this.rightMark = rightMark;
    this.playerView = playerView;
    // bind() and BindingFactory check this view but do not pass it, so it is taken from the root.
    this.closeButton = ViewBindings.findChildViewById(rootView, R.id.imageView_13a);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_play_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.imageView_13a;
      ImageView imageView13a = ViewBindings.findChildViewById(rootView, id);
      if (imageView13a == null) {
        break missingId;
      }

      id = R.id.previewContainer;
      RelativeLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.textView_4a3;
      TextView leftMark = ViewBindings.findChildViewById(rootView, id);
      if (leftMark == null) {
        break missingId;
      }

      id = R.id.textView2_4a4;
      TextView rightMark = ViewBindings.findChildViewById(rootView, id);
      if (rightMark == null) {
        break missingId;
      }

      id = R.id.playerView;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      return new VideoPlayDialogLayoutBinding((ConstraintLayout) rootView, leftMark, rightMark,
          playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
