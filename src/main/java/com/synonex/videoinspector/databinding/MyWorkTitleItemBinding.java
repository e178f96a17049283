/*
 * Binds a view the caller has already inflated, whose root is a YYRelativeLayout, to four text
 * views for a title, time, size and status. bind checks the four ids in a fixed order and stops at
 * the first absent one, throwing an exception that names its resource. When all four are present,
 * it casts the root and stores the views.
 */
package com.synonex.videoinspector.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.view.YYRelativeLayout;

public final class MyWorkTitleItemBinding implements ViewBinding {
  @NonNull
  public final YYRelativeLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView statusText;

  public MyWorkTitleItemBinding(@NonNull YYRelativeLayout rootView, @NonNull TextView titleText,
      @NonNull TextView timeText, @NonNull TextView sizeText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.timeText = timeText;
    this.sizeText = sizeText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MyWorkTitleItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.sizeText;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root whose class is not
      // YYRelativeLayout, even when all four children exist.
      return new MyWorkTitleItemBinding((YYRelativeLayout) rootView, titleText, timeText, sizeText,
          statusText);
    }
    // Reached only through a break. For example, if titleText is found but timeText is not, id
    // still holds R.id.timeText, and getResourceName turns it into the full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
