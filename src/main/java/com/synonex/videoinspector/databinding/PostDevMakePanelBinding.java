package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;

/**
 * Binding for post_dev_make_panel, the bottom panel of the post-production screen: the dimension,
 * frame count and colour entries with their values, the make button and the navigation bar
 * spacer.
 */
public final class PostDevMakePanelBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView makeButton;

  @NonNull
  public final LinearLayout colorButton;

  @NonNull
  public final LinearLayout dimensionButton;

  @NonNull
  public final LinearLayout frameCountButton;

  @NonNull
  public final View navigationBarSpace;

  @NonNull
  public final TextView colorText;

  @NonNull
  public final TextView dimensionText;

  @NonNull
  public final TextView frameCountText;

  public PostDevMakePanelBinding(@NonNull View rootView, @NonNull TextView makeButton,
      @NonNull LinearLayout colorButton, @NonNull LinearLayout dimensionButton,
      @NonNull LinearLayout frameCountButton, @NonNull View navigationBarSpace,
      @NonNull TextView colorText, @NonNull TextView dimensionText,
      @NonNull TextView frameCountText) {
    this.rootView = rootView;
    this.makeButton = makeButton;
    this.colorButton = colorButton;
    this.dimensionButton = dimensionButton;
    this.frameCountButton = frameCountButton;
    this.navigationBarSpace = navigationBarSpace;
    this.colorText = colorText;
    this.dimensionText = dimensionText;
    this.frameCountText = frameCountText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PostDevMakePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostDevMakePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_dev_make_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostDevMakePanelBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.textView1_ad;
      TextView makeButton = ViewBindings.findChildViewById(rootView, id);
      if (makeButton == null) {
        break missingId;
      }

      id = R.id.linearLayout_148;
      LinearLayout linearLayout148 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout148 == null) {
        break missingId;
      }

      id = R.id.linearLayout1_256;
      LinearLayout colorButton = ViewBindings.findChildViewById(rootView, id);
      if (colorButton == null) {
        break missingId;
      }

      id = R.id.linearLayout2_257;
      LinearLayout dimensionButton = ViewBindings.findChildViewById(rootView, id);
      if (dimensionButton == null) {
        break missingId;
      }

      id = R.id.linearLayout3_258;
      LinearLayout frameCountButton = ViewBindings.findChildViewById(rootView, id);
      if (frameCountButton == null) {
        break missingId;
      }

      id = R.id.view_313;
      View navigationBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarSpace == null) {
        break missingId;
      }

      id = R.id.textView2_447;
      TextView colorText = ViewBindings.findChildViewById(rootView, id);
      if (colorText == null) {
        break missingId;
      }

      id = R.id.textView3_449;
      TextView dimensionText = ViewBindings.findChildViewById(rootView, id);
      if (dimensionText == null) {
        break missingId;
      }

      id = R.id.textView4_4c0;
      TextView frameCountText = ViewBindings.findChildViewById(rootView, id);
      if (frameCountText == null) {
        break missingId;
      }

      return new PostDevMakePanelBinding(rootView, makeButton, colorButton, dimensionButton,
          frameCountButton, navigationBarSpace, colorText, dimensionText, frameCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
