package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.synonex.videoinspector.artwork.ellavan.DimensionSeekBar;
import com.synonex.videoinspector.pelsalor.HorizontalColorPickRecyclerView;

/**
 * Binding for gif_frames_manage_frame_tweak_dialog, the options of one frame: checkboxes, the
 * colour strip, the preview and a slider.
 */
public final class GifFramesManageFrameTweakDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox firstBox;

  @NonNull
  public final CheckBox secondBox;

  @NonNull
  public final CheckBox thirdBox;

  @NonNull
  public final CheckBox fourthBox;

  @NonNull
  public final CheckBox fifthBox;

  @NonNull
  public final CheckBox sixthBox;

  @NonNull
  public final CheckBox seventhBox;

  @NonNull
  public final CheckBox eighthBox;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final HorizontalColorPickRecyclerView colorPicker;

  @NonNull
  public final CheckBox ninthBox;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final DimensionSeekBar seekBar;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final FrameLayout frameLayout;

  public GifFramesManageFrameTweakDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox firstBox, @NonNull CheckBox secondBox, @NonNull CheckBox thirdBox,
      @NonNull CheckBox fourthBox, @NonNull CheckBox fifthBox, @NonNull CheckBox sixthBox,
      @NonNull CheckBox seventhBox, @NonNull CheckBox eighthBox, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText,
      @NonNull TextView fifthText, @NonNull HorizontalColorPickRecyclerView colorPicker,
      @NonNull CheckBox ninthBox, @NonNull PhotoView photoView, @NonNull DimensionSeekBar seekBar,
      @NonNull TextView sixthText, @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.firstBox = firstBox;
    this.secondBox = secondBox;
    this.thirdBox = thirdBox;
    this.fourthBox = fourthBox;
    this.fifthBox = fifthBox;
    this.sixthBox = sixthBox;
    this.seventhBox = seventhBox;
    this.eighthBox = eighthBox;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.colorPicker = colorPicker;
    this.ninthBox = ninthBox;
    this.photoView = photoView;
    this.seekBar = seekBar;
    this.sixthText = sixthText;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GifFramesManageFrameTweakDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GifFramesManageFrameTweakDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gif_frames_manage_frame_tweak_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GifFramesManageFrameTweakDialogBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.firstBox;
      CheckBox firstBox = ViewBindings.findChildViewById(rootView, id);
      if (firstBox == null) {
        break missingId;
      }

      id = R.id.secondBox;
      CheckBox secondBox = ViewBindings.findChildViewById(rootView, id);
      if (secondBox == null) {
        break missingId;
      }

      id = R.id.thirdBox;
      CheckBox thirdBox = ViewBindings.findChildViewById(rootView, id);
      if (thirdBox == null) {
        break missingId;
      }

      id = R.id.fourthBox;
      CheckBox fourthBox = ViewBindings.findChildViewById(rootView, id);
      if (fourthBox == null) {
        break missingId;
      }

      id = R.id.fifthBox;
      CheckBox fifthBox = ViewBindings.findChildViewById(rootView, id);
      if (fifthBox == null) {
        break missingId;
      }

      id = R.id.sixthBox;
      CheckBox sixthBox = ViewBindings.findChildViewById(rootView, id);
      if (sixthBox == null) {
        break missingId;
      }

      id = R.id.seventhBox;
      CheckBox seventhBox = ViewBindings.findChildViewById(rootView, id);
      if (seventhBox == null) {
        break missingId;
      }

      id = R.id.eighthBox;
      CheckBox eighthBox = ViewBindings.findChildViewById(rootView, id);
      if (eighthBox == null) {
        break missingId;
      }

      id = R.id.textView_80;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.firstText_89;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.thirdText_f2;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.fourthText;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.fifthText;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.colorPicker;
      HorizontalColorPickRecyclerView colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.ninthBox;
      CheckBox ninthBox = ViewBindings.findChildViewById(rootView, id);
      if (ninthBox == null) {
        break missingId;
      }

      id = R.id.photoView;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      DimensionSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.sixthText_475;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.frameLayout_504;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      return new GifFramesManageFrameTweakDialogBinding((LinearLayout) rootView, firstBox,
          secondBox, thirdBox, fourthBox, fifthBox, sixthBox, seventhBox, eighthBox, firstText,
          secondText, thirdText, fourthText, fifthText, colorPicker, ninthBox, photoView, seekBar,
          sixthText, frameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
