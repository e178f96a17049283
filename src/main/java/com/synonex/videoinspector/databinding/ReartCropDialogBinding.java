package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.artwork.aspectratio.AspectRatioRecyclerView;
import com.synonex.videoinspector.artwork.aspectratio.cropper.CropView;
import com.synonex.videoinspector.gif.GifPhotoView;
import com.synonex.videoinspector.photopick.ui.FixedDimensionFrameLayout;
import com.synonex.videoinspector.view.BottomShowRoundAngleLinearLayout;

/**
 * Binding for reart_crop_dialog: the GIF preview with the crop view over it, and the bottom panel
 * with the aspect ratio bar and cancel and confirm.
 */
public final class ReartCropDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AspectRatioRecyclerView aspectRatioBar;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final BottomShowRoundAngleLinearLayout panel;

  @NonNull
  public final CropView cropView;

  @NonNull
  public final GifPhotoView gifView;

  @NonNull
  public final FixedDimensionFrameLayout previewContainer;

  public ReartCropDialogBinding(@NonNull FrameLayout rootView,
      @NonNull AspectRatioRecyclerView aspectRatioBar, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull BottomShowRoundAngleLinearLayout panel,
      @NonNull CropView cropView, @NonNull GifPhotoView gifView,
      @NonNull FixedDimensionFrameLayout previewContainer) {
    this.rootView = rootView;
    this.aspectRatioBar = aspectRatioBar;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.panel = panel;
    this.cropView = cropView;
    this.gifView = gifView;
    this.previewContainer = previewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReartCropDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReartCropDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reart_crop_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReartCropDialogBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.ratioRecyclerView;
      AspectRatioRecyclerView aspectRatioBar = ViewBindings.findChildViewById(rootView, id);
      if (aspectRatioBar == null) {
        break missingId;
      }

      id = R.id.textView_80;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.firstText_89;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.roundAngleLayout;
      BottomShowRoundAngleLinearLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.cropView;
      CropView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.gifView;
      GifPhotoView gifView = ViewBindings.findChildViewById(rootView, id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.frameLayout_293;
      FixedDimensionFrameLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      return new ReartCropDialogBinding((FrameLayout) rootView, aspectRatioBar, btnCancel,
          btnConfirm, panel, cropView, gifView, previewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
