/*
 * Holder for the tips header row (view type 111); FrameAdapter sets its text when it creates the
 * holder.
 */
package com.synonex.videoinspector.pelsalor;

import androidx.viewbinding.ViewBinding;

import com.synonex.videoinspector.view.BindableViewHolder;

public final class TopTipsViewHolder extends BindableViewHolder {

  public TopTipsViewHolder(ViewBinding binding) {
    super(binding);
  }
}
