package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.feedback.FeedbackPanelView;
import com.synonex.videoinspector.view.ColorfulRingProgressView;

/**
 * Binding for activity_feedback, the feedback web page: back and secondary action in the title
 * bar, the page WebView, and the loading ring shown while the page loads.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView actionButton;

  @NonNull
  public final Button secondaryActionButton;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final ColorfulRingProgressView progressBar;

  @NonNull
  public final WebView webView;

  @NonNull
  public final View maskView;

  @NonNull
  public final FeedbackPanelView panelView;

  public ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView actionButton, @NonNull Button secondaryActionButton,
      @NonNull LinearLayout progressContainer, @NonNull ColorfulRingProgressView progressBar,
      @NonNull WebView webView, @NonNull View maskView, @NonNull FeedbackPanelView panelView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.secondaryActionButton = secondaryActionButton;
    this.progressContainer = progressContainer;
    this.progressBar = progressBar;
    this.webView = webView;
    this.maskView = maskView;
    this.panelView = panelView;
  }

  /** For callers that look up the page views themselves: the mask and panel are found here. */
  public ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView actionButton, @NonNull Button secondaryActionButton,
      @NonNull LinearLayout progressContainer, @NonNull ColorfulRingProgressView progressBar,
      @NonNull WebView webView) {
    this(rootView, actionButton, secondaryActionButton, progressContainer, progressBar, webView,
        requireChild(rootView, R.id.maskView), requireChild(rootView, R.id.panelView));
  }

  @NonNull
  private static <T extends View> T requireChild(@NonNull View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.imageView_1ee;
      AppCompatImageView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.button_4cd;
      Button secondaryActionButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryActionButton == null) {
        break missingId;
      }

      id = R.id.linearLayout_50a;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.progressView;
      ColorfulRingProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.panelView;
      FeedbackPanelView panelView = ViewBindings.findChildViewById(rootView, id);
      if (panelView == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((ConstraintLayout) rootView, actionButton,
          secondaryActionButton, progressContainer, progressBar, webView, maskView, panelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
