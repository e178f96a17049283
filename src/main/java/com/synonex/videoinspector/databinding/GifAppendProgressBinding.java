package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.artwork.ellavan.DimensionSeekBar;
import com.synonex.videoinspector.gif.GifPresentView;
import com.synonex.videoinspector.view.TwoColorPanelView;

/**
 * Binding for gif_append_progress, where a progress bar is drawn onto a GIF: presenter, the two-
 * colour panel, position/size sliders, the thumbnail list and the make button.
 */
public final class GifAppendProgressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final GifPresentView gifPresentView;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final TwoColorPanelView colorPanel;

  @NonNull
  public final DimensionSeekBar firstSeekBar;

  @NonNull
  public final DimensionSeekBar secondSeekBar;

  @NonNull
  public final DimensionSeekBar thirdSeekBar;

  @NonNull
  public final DimensionSeekBar fourthSeekBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TextView secondText;

  public GifAppendProgressBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull LinearLayout firstRow,
      @NonNull GifPresentView gifPresentView, @NonNull LinearLayout secondRow,
      @NonNull LinearLayout thirdRow, @NonNull TwoColorPanelView colorPanel,
      @NonNull DimensionSeekBar firstSeekBar, @NonNull DimensionSeekBar secondSeekBar,
      @NonNull DimensionSeekBar thirdSeekBar, @NonNull DimensionSeekBar fourthSeekBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView actionButton,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.firstRow = firstRow;
    this.gifPresentView = gifPresentView;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.colorPanel = colorPanel;
    this.firstSeekBar = firstSeekBar;
    this.secondSeekBar = secondSeekBar;
    this.thirdSeekBar = thirdSeekBar;
    this.fourthSeekBar = fourthSeekBar;
    this.recyclerView = recyclerView;
    this.actionButton = actionButton;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GifAppendProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GifAppendProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gif_append_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GifAppendProgressBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.errorMessageView;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.presentView;
      GifPresentView gifPresentView = ViewBindings.findChildViewById(rootView, id);
      if (gifPresentView == null) {
        break missingId;
      }

      id = R.id.linearLayout_27e;
      LinearLayout linearLayout27e = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout27e == null) {
        break missingId;
      }

      id = R.id.secondRow_295;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.thirdRow;
      LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = R.id.linearLayout_2a3;
      LinearLayout linearLayout2a3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2a3 == null) {
        break missingId;
      }

      id = R.id.linearLayout_2b8;
      LinearLayout linearLayout2b8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2b8 == null) {
        break missingId;
      }

      id = R.id.linearLayout_2bc;
      LinearLayout linearLayout2bc = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2bc == null) {
        break missingId;
      }

      id = R.id.linearLayout_2bd;
      LinearLayout linearLayout2bd = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2bd == null) {
        break missingId;
      }

      id = R.id.linearLayout_2c1;
      LinearLayout linearLayout2c1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2c1 == null) {
        break missingId;
      }

      id = R.id.colorPanel;
      TwoColorPanelView colorPanel = ViewBindings.findChildViewById(rootView, id);
      if (colorPanel == null) {
        break missingId;
      }

      id = R.id.firstSeekBar;
      DimensionSeekBar firstSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (firstSeekBar == null) {
        break missingId;
      }

      id = R.id.secondSeekBar;
      DimensionSeekBar secondSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (secondSeekBar == null) {
        break missingId;
      }

      id = R.id.thirdSeekBar;
      DimensionSeekBar thirdSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (thirdSeekBar == null) {
        break missingId;
      }

      id = R.id.fourthSeekBar;
      DimensionSeekBar fourthSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (fourthSeekBar == null) {
        break missingId;
      }

      id = R.id.recyclerView_3d1;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView_452;
      TextView textView452 = ViewBindings.findChildViewById(rootView, id);
      if (textView452 == null) {
        break missingId;
      }

      id = R.id.firstText_4a8;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.secondText_4d5;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new GifAppendProgressBinding((LinearLayout) rootView, imageView, firstRow,
          gifPresentView, secondRow, thirdRow, colorPanel, firstSeekBar, secondSeekBar,
          thirdSeekBar, fourthSeekBar, recyclerView, actionButton, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
