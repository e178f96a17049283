package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.ads.base.AdFrameLayout;
import com.synonex.videoinspector.gif.GifPresentView;
import com.synonex.videoinspector.photopick.ui.FixedDimensionFrameLayout2;
import com.synonex.videoinspector.view.BouncyHScrollView;
import com.synonex.videoinspector.view.SealDragSeekBar;

/**
 * Binding for gif_result, the saved GIF: presenter, seek bar, ad frame and the share and action
 * rows.
 */
public final class GifResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final AdFrameLayout adFrame;

  @NonNull
  public final GifPresentView presentView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final LinearLayout fourthRow;

  @NonNull
  public final LinearLayout fifthRow;

  @NonNull
  public final LinearLayout sixthRow;

  @NonNull
  public final LinearLayout seventhRow;

  @NonNull
  public final SealDragSeekBar seekBar;

  @NonNull
  public final FixedDimensionFrameLayout2 seekBarFrame;

  @NonNull
  public final View firstView;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final AppCompatTextView firstCompatText;

  @NonNull
  public final AppCompatTextView secondCompatText;

  @NonNull
  public final AppCompatTextView thirdCompatText;

  @NonNull
  public final AppCompatTextView fourthCompatText;

  @NonNull
  public final View secondView;

  public GifResultBinding(@NonNull LinearLayout rootView, @NonNull TextView firstText,
      @NonNull AdFrameLayout adFrame, @NonNull GifPresentView presentView,
      @NonNull AppCompatImageView imageView, @NonNull LinearLayout firstRow,
      @NonNull LinearLayout secondRow, @NonNull LinearLayout thirdRow,
      @NonNull LinearLayout fourthRow, @NonNull LinearLayout fifthRow,
      @NonNull LinearLayout sixthRow, @NonNull LinearLayout seventhRow,
      @NonNull SealDragSeekBar seekBar, @NonNull FixedDimensionFrameLayout2 seekBarFrame,
      @NonNull View firstView, @NonNull TextView secondText,
      @NonNull AppCompatTextView firstCompatText, @NonNull AppCompatTextView secondCompatText,
      @NonNull AppCompatTextView thirdCompatText, @NonNull AppCompatTextView fourthCompatText,
      @NonNull View secondView) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.adFrame = adFrame;
    this.presentView = presentView;
    this.imageView = imageView;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
    this.fifthRow = fifthRow;
    this.sixthRow = sixthRow;
    this.seventhRow = seventhRow;
    this.seekBar = seekBar;
    this.seekBarFrame = seekBarFrame;
    this.firstView = firstView;
    this.secondText = secondText;
    this.firstCompatText = firstCompatText;
    this.secondCompatText = secondCompatText;
    this.thirdCompatText = thirdCompatText;
    this.fourthCompatText = fourthCompatText;
    this.secondView = secondView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GifResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GifResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gif_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GifResultBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.textView_a5;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.adFrameLayout;
      AdFrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.presentView;
      GifPresentView presentView = ViewBindings.findChildViewById(rootView, id);
      if (presentView == null) {
        break missingId;
      }

      id = R.id.imageView_1ee;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout_244;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.linearLayout2_254;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.constraintLayout_26b;
      ConstraintLayout constraintLayout26b = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout26b == null) {
        break missingId;
      }

      id = R.id.bouncyHScrollView_272;
      BouncyHScrollView bouncyHScrollView272 = ViewBindings.findChildViewById(rootView, id);
      if (bouncyHScrollView272 == null) {
        break missingId;
      }

      id = R.id.linearLayout3_29b;
      LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = R.id.linearLayout4_29c;
      LinearLayout fourthRow = ViewBindings.findChildViewById(rootView, id);
      if (fourthRow == null) {
        break missingId;
      }

      id = R.id.linearLayout5_2bb;
      LinearLayout fifthRow = ViewBindings.findChildViewById(rootView, id);
      if (fifthRow == null) {
        break missingId;
      }

      id = R.id.linearLayout6_2c6;
      LinearLayout sixthRow = ViewBindings.findChildViewById(rootView, id);
      if (sixthRow == null) {
        break missingId;
      }

      id = R.id.seventhRow;
      LinearLayout seventhRow = ViewBindings.findChildViewById(rootView, id);
      if (seventhRow == null) {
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

      id = R.id.view_3cd;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.textView2_468;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.appCompatTextView_46c;
      AppCompatTextView firstCompatText = ViewBindings.findChildViewById(rootView, id);
      if (firstCompatText == null) {
        break missingId;
      }

      id = R.id.appCompatTextView2;
      AppCompatTextView secondCompatText = ViewBindings.findChildViewById(rootView, id);
      if (secondCompatText == null) {
        break missingId;
      }

      id = R.id.appCompatTextView3;
      AppCompatTextView thirdCompatText = ViewBindings.findChildViewById(rootView, id);
      if (thirdCompatText == null) {
        break missingId;
      }

      id = R.id.fourthCompatText;
      AppCompatTextView fourthCompatText = ViewBindings.findChildViewById(rootView, id);
      if (fourthCompatText == null) {
        break missingId;
      }

      id = R.id.view2_4fd;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      return new GifResultBinding((LinearLayout) rootView, firstText, adFrame, presentView,
          imageView, firstRow, secondRow, thirdRow, fourthRow, fifthRow, sixthRow, seventhRow,
          seekBar, seekBarFrame, firstView, secondText, firstCompatText, secondCompatText,
          thirdCompatText, fourthCompatText, secondView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
