/*
 * Implements ViewBinding without fields, and its getRoot returns null on every call.
 */
package com.synonex.videoinspector.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class GifFramesManageFrameOpPopupBinding implements ViewBinding {
   @Override
   public final View getRoot() {
      return null;
   }
}
