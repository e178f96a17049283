package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.view.BottomShowRoundAngleLinearLayout;

/**
 * Binding for layout_work_op_panel, the actions on a saved work: the work's dimension, duration
 * and size, and eighteen action rows in a bottom panel. The rows are named after their actions;
 * the constructor takes them in row order (row1 is showInfoView ... row18 is pelsaLorView2).
 */
public final class LayoutWorkOpPanelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final BottomShowRoundAngleLinearLayout panelContainer;

  @NonNull
  public final LinearLayout showInfoView;

  @NonNull
  public final LinearLayout currentFrameView;

  @NonNull
  public final LinearLayout shareView;

  @NonNull
  public final LinearLayout deleteView;

  @NonNull
  public final LinearLayout videoView;

  @NonNull
  public final LinearLayout progressView;

  @NonNull
  public final LinearLayout compressView;

  @NonNull
  public final LinearLayout speedView;

  @NonNull
  public final LinearLayout reverseView;

  @NonNull
  public final LinearLayout pelsaLorView;

  @NonNull
  public final LinearLayout compressView2;

  @NonNull
  public final LinearLayout zoomInView;

  @NonNull
  public final LinearLayout norsaDexView;

  @NonNull
  public final LinearLayout reverseView2;

  @NonNull
  public final LinearLayout snippetView;

  @NonNull
  public final LinearLayout roundCornerView;

  @NonNull
  public final LinearLayout repeatView;

  @NonNull
  public final LinearLayout pelsaLorView2;

  @NonNull
  public final TextView dimensionText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView sizeText;

  /** The cancel button under the rows; it cancels the dialog. */
  @NonNull
  public final TextView cancelView;

  /** The empty area around the panel; a tap on it dismisses the dialog. */
  @NonNull
  public final View dismissView;

  public LayoutWorkOpPanelBinding(@NonNull FrameLayout rootView, @NonNull TextView labelText,
      @NonNull BottomShowRoundAngleLinearLayout panelContainer, @NonNull LinearLayout row1,
      @NonNull LinearLayout row2, @NonNull LinearLayout row3, @NonNull LinearLayout row4,
      @NonNull LinearLayout row5, @NonNull LinearLayout row6, @NonNull LinearLayout row7,
      @NonNull LinearLayout row8, @NonNull LinearLayout row9, @NonNull LinearLayout row10,
      @NonNull LinearLayout row11, @NonNull LinearLayout row12, @NonNull LinearLayout row13,
      @NonNull LinearLayout row14, @NonNull LinearLayout row15, @NonNull LinearLayout row16,
      @NonNull LinearLayout row17, @NonNull LinearLayout row18, @NonNull TextView dimensionText,
      @NonNull TextView durationText, @NonNull TextView sizeText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.panelContainer = panelContainer;
    this.showInfoView = row1;
    this.currentFrameView = row2;
    this.shareView = row3;
    this.deleteView = row4;
    this.videoView = row5;
    this.progressView = row6;
    this.compressView = row7;
    this.speedView = row8;
    this.reverseView = row9;
    this.pelsaLorView = row10;
    this.compressView2 = row11;
    this.zoomInView = row12;
    this.norsaDexView = row13;
    this.reverseView2 = row14;
    this.snippetView = row15;
    this.roundCornerView = row16;
    this.repeatView = row17;
    this.pelsaLorView2 = row18;
    this.dimensionText = dimensionText;
    this.durationText = durationText;
    this.sizeText = sizeText;
    // Both are looked up from the root, so the constructor keeps its parameters (WorkPanelPopupDialog
    // builds this binding with them).
    this.cancelView = ViewBindings.findChildViewById(rootView, R.id.textView4_4dc);
    this.dismissView = ViewBindings.findChildViewById(rootView, R.id.spacer);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorkOpPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorkOpPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_work_op_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorkOpPanelBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.firstText_89;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.roundAngleLayout;
      BottomShowRoundAngleLinearLayout panelContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelContainer == null) {
        break missingId;
      }

      id = R.id.row1;
      LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row2;
      LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.row3;
      LinearLayout row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = R.id.row4;
      LinearLayout row4 = ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }

      id = R.id.row5;
      LinearLayout row5 = ViewBindings.findChildViewById(rootView, id);
      if (row5 == null) {
        break missingId;
      }

      id = R.id.row6;
      LinearLayout row6 = ViewBindings.findChildViewById(rootView, id);
      if (row6 == null) {
        break missingId;
      }

      id = R.id.row7;
      LinearLayout row7 = ViewBindings.findChildViewById(rootView, id);
      if (row7 == null) {
        break missingId;
      }

      id = R.id.row8;
      LinearLayout row8 = ViewBindings.findChildViewById(rootView, id);
      if (row8 == null) {
        break missingId;
      }

      id = R.id.row9;
      LinearLayout row9 = ViewBindings.findChildViewById(rootView, id);
      if (row9 == null) {
        break missingId;
      }

      id = R.id.row10;
      LinearLayout row10 = ViewBindings.findChildViewById(rootView, id);
      if (row10 == null) {
        break missingId;
      }

      id = R.id.row11;
      LinearLayout row11 = ViewBindings.findChildViewById(rootView, id);
      if (row11 == null) {
        break missingId;
      }

      id = R.id.row12;
      LinearLayout row12 = ViewBindings.findChildViewById(rootView, id);
      if (row12 == null) {
        break missingId;
      }

      id = R.id.row13;
      LinearLayout row13 = ViewBindings.findChildViewById(rootView, id);
      if (row13 == null) {
        break missingId;
      }

      id = R.id.row14;
      LinearLayout row14 = ViewBindings.findChildViewById(rootView, id);
      if (row14 == null) {
        break missingId;
      }

      id = R.id.row15;
      LinearLayout row15 = ViewBindings.findChildViewById(rootView, id);
      if (row15 == null) {
        break missingId;
      }

      id = R.id.row16;
      LinearLayout row16 = ViewBindings.findChildViewById(rootView, id);
      if (row16 == null) {
        break missingId;
      }

      id = R.id.row17;
      LinearLayout row17 = ViewBindings.findChildViewById(rootView, id);
      if (row17 == null) {
        break missingId;
      }

      id = R.id.linearLayout5_2bb;
      LinearLayout row18 = ViewBindings.findChildViewById(rootView, id);
      if (row18 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView_46c;
      TextView dimensionText = ViewBindings.findChildViewById(rootView, id);
      if (dimensionText == null) {
        break missingId;
      }

      id = R.id.appCompatTextView2;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.appCompatTextView3;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.textView4_4dc;
      TextView textView44dc = ViewBindings.findChildViewById(rootView, id);
      if (textView44dc == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      return new LayoutWorkOpPanelBinding((FrameLayout) rootView, labelText, panelContainer, row1,
          row2, row3, row4, row5, row6, row7, row8, row9, row10, row11, row12, row13, row14, row15,
          row16, row17, row18, dimensionText, durationText, sizeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
