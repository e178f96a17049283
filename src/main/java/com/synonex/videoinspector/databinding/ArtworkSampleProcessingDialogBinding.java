package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.view.RoundCornerProgressBar;
import com.synonex.videoinspector.view.YYTextView;

/**
 * Binding for artwork_sample_processing_dialog, the progress shown while a sample is made:
 * progress bar, percent text and the cancel button.
 */
public final class ArtworkSampleProcessingDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final YYTextView actionButton;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final RoundCornerProgressBar progressView;

  public ArtworkSampleProcessingDialogBinding(@NonNull FrameLayout rootView,
      @NonNull YYTextView actionButton, @NonNull TextView progressText,
      @NonNull RoundCornerProgressBar progressView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.progressText = progressText;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtworkSampleProcessingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtworkSampleProcessingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.artwork_sample_processing_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtworkSampleProcessingDialogBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.yyTextView_445;
      YYTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.textView_4ae;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.progressBar_50c;
      RoundCornerProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      return new ArtworkSampleProcessingDialogBinding((FrameLayout) rootView, actionButton,
          progressText, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
