/*
 * Implements ViewBinding with only getRoot, which returns null; it holds no view fields.
 */
package com.synonex.videoinspector.ads.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class LayoutNativeUnifiedAdInfoBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
