/*
 * Holder for the nested policy-strip row (view type 555); it adds nothing to BindableViewHolder.
 */
package com.synonex.videoinspector.pelsalor;

import androidx.viewbinding.ViewBinding;

import com.synonex.videoinspector.view.BindableViewHolder;

public final class DiscardFramePolicyViewHolder extends BindableViewHolder {

  public DiscardFramePolicyViewHolder(ViewBinding binding) {
    super(binding);
  }

}
