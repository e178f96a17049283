/*
 * Implements ViewBinding without fields, and its getRoot always returns null rather than a view.
 */
package com.synonex.videoinspector.common.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class BaseLayoutPermissionItemBinding implements ViewBinding {

  @Override
  public final View getRoot() {
    return null;
  }
}
