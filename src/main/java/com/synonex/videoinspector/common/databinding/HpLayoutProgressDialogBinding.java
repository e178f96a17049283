/*
 * Binds an inflated progress dialog layout. bind looks up three required children by id in turn
 * and fails on the first one that is absent. It keeps only the root, which getRoot returns, and
 * the text view.
 */
package com.synonex.videoinspector.common.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HpLayoutProgressDialogBinding implements ViewBinding {
  public final RelativeLayout rootLayout;

  public final TextView textView;

  public HpLayoutProgressDialogBinding(RelativeLayout rootLayout, TextView textView) {
    this.rootLayout = rootLayout;
    this.textView = textView;
  }

  public static HpLayoutProgressDialogBinding bind(View rootView) {
    int id;
    // Each break leaves id holding the missing child's id, which the code after the block turns
    // into its resource name for the exception.
    missingId: {
      id = 2131296827;
      RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = 2131296829;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = 2131297337;
      TextView loadingLabel = ViewBindings.findChildViewById(rootView, id);
      if (loadingLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new HpLayoutProgressDialogBinding((RelativeLayout) rootView, loadingLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
