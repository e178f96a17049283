/*
 * A bare ViewBinding implementation whose only member is getRoot, which reads no stored view.
 */
package com.synonex.videoinspector.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ReartProcessingDialogBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
