package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.common.databinding.HpLayoutProgressDialogBinding;
import com.synonex.videoinspector.photopick.ui.widget.AlbumListView;
import com.synonex.videoinspector.photopick.ui.widget.ContentFinderLayout;
import com.synonex.videoinspector.photopick.ui.widget.TitleView;

/**
 * Binding for activity_image_main, the photo picker: title view with the album selector, the
 * album list drawn over the grid with its mask, the preview label and the included loading layout.
 */
public final class ActivityImageMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AlbumListView albumListView;

  /** The mask behind the dropped-down album list; a click on it closes the list. */
  @NonNull
  public final View albumMask;

  @NonNull
  public final TitleView titleView;

  /** The bottom bar's preview label: "预览(n)" once items are picked; a click previews them. */
  @NonNull
  public final TextView previewButton;

  @NonNull
  public final HpLayoutProgressDialogBinding loadingBinding;

  /** The activity's names for the same two views: the preview label and the album mask. */
  @NonNull
  public final TextView coverWrapper;

  @NonNull
  public final View nextButton;

  public ActivityImageMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlbumListView albumListView, @NonNull View albumMask,
      @NonNull TitleView titleView, @NonNull TextView previewButton,
      @NonNull HpLayoutProgressDialogBinding loadingBinding) {
    this.rootView = rootView;
    this.albumListView = albumListView;
    this.albumMask = albumMask;
    this.titleView = titleView;
    this.previewButton = previewButton;
    this.loadingBinding = loadingBinding;
    this.coverWrapper = previewButton;
    this.nextButton = albumMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageMainBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.linearLayout_4f;
      LinearLayout linearLayout4f = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4f == null) {
        break missingId;
      }

      id = R.id.albumListView;
      AlbumListView albumListView = ViewBindings.findChildViewById(rootView, id);
      if (albumListView == null) {
        break missingId;
      }

      id = R.id.view;
      View albumMask = ViewBindings.findChildViewById(rootView, id);
      if (albumMask == null) {
        break missingId;
      }

      id = R.id.imageView_d3;
      ImageView imageViewd3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewd3 == null) {
        break missingId;
      }

      id = R.id.contentFinderLayout_251;
      ContentFinderLayout contentFinderLayout251 = ViewBindings.findChildViewById(rootView, id);
      if (contentFinderLayout251 == null) {
        break missingId;
      }

      id = R.id.constraintLayout_2c8;
      RelativeLayout constraintLayout2c8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2c8 == null) {
        break missingId;
      }

      id = R.id.file_container;
      FrameLayout fileContainer = ViewBindings.findChildViewById(rootView, id);
      if (fileContainer == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.textView_43b;
      TextView previewButton = ViewBindings.findChildViewById(rootView, id);
      if (previewButton == null) {
        break missingId;
      }

      id = R.id.textView_456;
      TextView textView456 = ViewBindings.findChildViewById(rootView, id);
      if (textView456 == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      HpLayoutProgressDialogBinding loadingBinding = HpLayoutProgressDialogBinding.bind(loadingLayout);

      return new ActivityImageMainBinding((ConstraintLayout) rootView, albumListView, albumMask,
          titleView, previewButton, loadingBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
