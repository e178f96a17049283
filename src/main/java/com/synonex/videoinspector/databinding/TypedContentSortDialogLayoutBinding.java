package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.view.YYLinearLayout;
import com.synonex.videoinspector.view.YYView;

/**
 * Binding for typed_content_sort_dialog_layout, the sort choices of a file list: sort by size or
 * space taken, ascending or descending, and the confirm button.
 */
public final class TypedContentSortDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final YYLinearLayout rootView;

  @NonNull
  public final CheckBox cbOrderAsc;

  @NonNull
  public final CheckBox cbOrderDesc;

  @NonNull
  public final TextView tvSizeLabel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivSize;

  @NonNull
  public final ImageView ivSizeTakeup;

  @NonNull
  public final ImageView ivSortAsc;

  @NonNull
  public final ImageView ivSortDesc;

  @NonNull
  public final YYLinearLayout contentPanel;

  @NonNull
  public final LinearLayout llSize;

  @NonNull
  public final LinearLayout llSizeTakeup;

  @NonNull
  public final LinearLayout llSortAsc;

  @NonNull
  public final LinearLayout llSortDesc;

  @NonNull
  public final YYView sizeDivider;

  public TypedContentSortDialogLayoutBinding(@NonNull YYLinearLayout rootView,
      @NonNull CheckBox cbOrderAsc, @NonNull CheckBox cbOrderDesc, @NonNull TextView tvSizeLabel,
      @NonNull Button btnConfirm, @NonNull ImageView ivSize, @NonNull ImageView ivSizeTakeup,
      @NonNull ImageView ivSortAsc, @NonNull ImageView ivSortDesc,
      @NonNull YYLinearLayout contentPanel, @NonNull LinearLayout llSize,
      @NonNull LinearLayout llSizeTakeup, @NonNull LinearLayout llSortAsc,
      @NonNull LinearLayout llSortDesc, @NonNull YYView sizeDivider) {
    this.rootView = rootView;
    this.cbOrderAsc = cbOrderAsc;
    this.cbOrderDesc = cbOrderDesc;
    this.tvSizeLabel = tvSizeLabel;
    this.btnConfirm = btnConfirm;
    this.ivSize = ivSize;
    this.ivSizeTakeup = ivSizeTakeup;
    this.ivSortAsc = ivSortAsc;
    this.ivSortDesc = ivSortDesc;
    this.contentPanel = contentPanel;
    this.llSize = llSize;
    this.llSizeTakeup = llSizeTakeup;
    this.llSortAsc = llSortAsc;
    this.llSortDesc = llSortDesc;
    this.sizeDivider = sizeDivider;
  }

  @Override
  @NonNull
  public YYLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TypedContentSortDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypedContentSortDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.typed_content_sort_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypedContentSortDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.firstBox_d6;
      CheckBox cbOrderAsc = ViewBindings.findChildViewById(rootView, id);
      if (cbOrderAsc == null) {
        break missingId;
      }

      id = R.id.secondBox_d7;
      CheckBox cbOrderDesc = ViewBindings.findChildViewById(rootView, id);
      if (cbOrderDesc == null) {
        break missingId;
      }

      id = R.id.bufferingView;
      TextView bufferingView = ViewBindings.findChildViewById(rootView, id);
      if (bufferingView == null) {
        break missingId;
      }

      id = R.id.textView_104;
      TextView tvSizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeLabel == null) {
        break missingId;
      }

      id = R.id.button;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.firstImage;
      ImageView ivSize = ViewBindings.findChildViewById(rootView, id);
      if (ivSize == null) {
        break missingId;
      }

      id = R.id.secondImage;
      ImageView ivSizeTakeup = ViewBindings.findChildViewById(rootView, id);
      if (ivSizeTakeup == null) {
        break missingId;
      }

      id = R.id.thirdImage;
      ImageView ivSortAsc = ViewBindings.findChildViewById(rootView, id);
      if (ivSortAsc == null) {
        break missingId;
      }

      id = R.id.fourthImage;
      ImageView ivSortDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivSortDesc == null) {
        break missingId;
      }

      id = R.id.firstFrame;
      YYLinearLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.firstRow_2b1;
      LinearLayout llSize = ViewBindings.findChildViewById(rootView, id);
      if (llSize == null) {
        break missingId;
      }

      id = R.id.secondRow_2b2;
      LinearLayout llSizeTakeup = ViewBindings.findChildViewById(rootView, id);
      if (llSizeTakeup == null) {
        break missingId;
      }

      id = R.id.thirdRow_2b3;
      LinearLayout llSortAsc = ViewBindings.findChildViewById(rootView, id);
      if (llSortAsc == null) {
        break missingId;
      }

      id = R.id.fourthRow;
      LinearLayout llSortDesc = ViewBindings.findChildViewById(rootView, id);
      if (llSortDesc == null) {
        break missingId;
      }

      id = R.id.yyView;
      YYView sizeDivider = ViewBindings.findChildViewById(rootView, id);
      if (sizeDivider == null) {
        break missingId;
      }

      id = R.id.textView_4d1;
      TextView textView4d1 = ViewBindings.findChildViewById(rootView, id);
      if (textView4d1 == null) {
        break missingId;
      }

      id = R.id.textView_4d2;
      TextView textView4d2 = ViewBindings.findChildViewById(rootView, id);
      if (textView4d2 == null) {
        break missingId;
      }

      id = R.id.textView4_4dc;
      TextView textView44dc = ViewBindings.findChildViewById(rootView, id);
      if (textView44dc == null) {
        break missingId;
      }

      return new TypedContentSortDialogLayoutBinding((YYLinearLayout) rootView, cbOrderAsc,
          cbOrderDesc, tvSizeLabel, btnConfirm, ivSize, ivSizeTakeup, ivSortAsc, ivSortDesc,
          contentPanel, llSize, llSizeTakeup, llSortAsc, llSortDesc, sizeDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
