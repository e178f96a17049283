package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.concat.GifPresentViewForConcat;
import com.synonex.videoinspector.photopick.ui.FixedDimensionFrameLayout2;
import com.synonex.videoinspector.view.ColorPanelView;
import com.synonex.videoinspector.view.SealDragSeekBar;

/**
 * Binding for gif_concat, where GIFs are joined: the presenter, the seek bar, the list of parts
 * and the background colour panel.
 */
public final class BeltaLorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayout actionButton;

  @NonNull
  public final GifPresentViewForConcat presentView;

  @NonNull
  public final ConstraintLayout firstPanel;

  @NonNull
  public final ConstraintLayout secondPanel;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final SealDragSeekBar seekBar;

  @NonNull
  public final FixedDimensionFrameLayout2 seekBarFrame;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ColorPanelView colorPanel;

  /** Opens the background chooser; colorPanel inside it shows the current colour. */
  @NonNull
  public final FrameLayout bgColorButton;

  /** Starts joining the GIFs (ClickHandler kind 12). */
  @NonNull
  public final TextView toolButton;

  /** Shows the joined GIF's canvas size, "(WxH)". */
  @NonNull
  public final TextView canvasSizeText;

  /** The page content, made visible once the GIFs are loaded. */
  @NonNull
  public final LinearLayout contentLayout;

  public BeltaLorBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView firstList,
      @NonNull AppCompatImageView imageView, @NonNull LinearLayout actionButton,
      @NonNull GifPresentViewForConcat presentView, @NonNull ConstraintLayout firstPanel,
      @NonNull ConstraintLayout secondPanel, @NonNull RecyclerView secondList,
      @NonNull SealDragSeekBar seekBar, @NonNull FixedDimensionFrameLayout2 seekBarFrame,
      @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull ColorPanelView colorPanel) {
    this.rootView = rootView;
    this.firstList = firstList;
    this.imageView = imageView;
    this.actionButton = actionButton;
    this.presentView = presentView;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.secondList = secondList;
    this.seekBar = seekBar;
    this.seekBarFrame = seekBarFrame;
    this.firstText = firstText;
    this.secondText = secondText;
    this.colorPanel = colorPanel;
    // bind() and ViewBindingFactory check these four views but pass only thirteen, so they are
    // taken from the root here.
    this.bgColorButton = ViewBindings.findChildViewById(rootView, R.id.frameLayout_290);
    this.toolButton = ViewBindings.findChildViewById(rootView, R.id.textView_4a6);
    this.canvasSizeText = ViewBindings.findChildViewById(rootView, R.id.textView_452);
    this.contentLayout = ViewBindings.findChildViewById(rootView, R.id.linearLayout_243);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeltaLorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeltaLorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gif_concat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeltaLorBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView_10a;
      LinearLayout actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.presentView;
      GifPresentViewForConcat presentView = ViewBindings.findChildViewById(rootView, id);
      if (presentView == null) {
        break missingId;
      }

      id = R.id.linearLayout_243;
      LinearLayout linearLayout243 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout243 == null) {
        break missingId;
      }

      id = R.id.constraintLayout_24d;
      ConstraintLayout firstPanel = ViewBindings.findChildViewById(rootView, id);
      if (firstPanel == null) {
        break missingId;
      }

      id = R.id.frameLayout_290;
      FrameLayout frameLayout290 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout290 == null) {
        break missingId;
      }

      id = R.id.constraintLayout2_31e;
      ConstraintLayout secondPanel = ViewBindings.findChildViewById(rootView, id);
      if (secondPanel == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = R.id.sealDragSeekBar;
      SealDragSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seekBarFrame;
      FixedDimensionFrameLayout2 seekBarFrame = ViewBindings.findChildViewById(rootView, id);
      if (seekBarFrame == null) {
        break missingId;
      }

      id = R.id.textView2_446;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.textView_452;
      TextView textView452 = ViewBindings.findChildViewById(rootView, id);
      if (textView452 == null) {
        break missingId;
      }

      id = R.id.textView3_473;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.textView_4a6;
      TextView textView4a6 = ViewBindings.findChildViewById(rootView, id);
      if (textView4a6 == null) {
        break missingId;
      }

      id = R.id.colorPanelView_4fe;
      ColorPanelView colorPanel = ViewBindings.findChildViewById(rootView, id);
      if (colorPanel == null) {
        break missingId;
      }

      return new BeltaLorBinding((LinearLayout) rootView, firstList, imageView, actionButton,
          presentView, firstPanel, secondPanel, secondList, seekBar, seekBarFrame, firstText,
          secondText, colorPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
