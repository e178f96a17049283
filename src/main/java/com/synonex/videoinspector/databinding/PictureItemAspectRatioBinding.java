/*
 * Inflates picture_item_aspect_ratio and exposes its LinearLayout root, a ScrollTextView and an
 * AspectRatioView. Each child is checked in turn, and the first missing one ends inflation with a
 * NullPointerException naming its resource. A caller therefore gets either every field filled or
 * no binding at all.
 */
package com.synonex.videoinspector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.quateto.attr.aspectratio.AspectRatioView;
import com.synonex.videoinspector.quateto.attr.aspectratio.ScrollTextView;

public final class PictureItemAspectRatioBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollTextView scrollText;

  @NonNull
  public final AspectRatioView aspectRatioView;

  public PictureItemAspectRatioBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollTextView scrollText, @NonNull AspectRatioView aspectRatioView) {
    this.rootView = rootView;
    this.scrollText = scrollText;
    this.aspectRatioView = aspectRatioView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureItemAspectRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With attachToRoot false, the returned view is the layout's own top element, which the later
    // cast relies on; adding it to parent is left to the caller.
    View root = inflater.inflate(R.layout.picture_item_aspect_ratio, parent, false);
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.scrollText;
      ScrollTextView scrollText = ViewBindings.findChildViewById(root, id);
      if (scrollText == null) {
        break missingId;
      }

      id = R.id.aspectRatioView;
      AspectRatioView aspectRatioView = ViewBindings.findChildViewById(root, id);
      if (aspectRatioView == null) {
        break missingId;
      }

      return new PictureItemAspectRatioBinding((LinearLayout) root, scrollText, aspectRatioView);
    }
    // Reached only through a break, when id holds whichever of scrollText or aspectRatioView was
    // looked up last and came back null.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
