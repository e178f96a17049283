/*
 * Holds one row's view binding for DiscardFramePolicyAdapter, hands the binding's root to
 * RecyclerView as the item view, and keeps a reference to the adapter that created it.
 */
package com.synonex.videoinspector.artwork.discardframe;

import androidx.recyclerview.widget.RecyclerView;

import com.synonex.videoinspector.databinding.DiscardFramePolicyItemBinding;

public final class PolicyItemViewHolder extends RecyclerView.ViewHolder {
    public final DiscardFramePolicyAdapter adapter;
    public final DiscardFramePolicyItemBinding binding;

    public PolicyItemViewHolder(DiscardFramePolicyAdapter discardFramePolicyAdapter, DiscardFramePolicyItemBinding discardFramePolicyItemBinding) {
        super(discardFramePolicyItemBinding.rootView);
        this.adapter = discardFramePolicyAdapter;
        this.binding = discardFramePolicyItemBinding;
    }
}
