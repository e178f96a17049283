/*
 * Holds one row of a RecyclerView list, keeping the activity, a PlaySpeedController callback, the
 * row's binding and its adapter together so row code can reach them.
 */
package com.synonex.videoinspector.artwork.ellavan;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ellavan.PlaySpeedController;

import com.synonex.videoinspector.databinding.ArtworkItemSampleBinding;

public final class SampleViewHolder extends RecyclerView.ViewHolder {

    public static final int defaultValue = 0;

    public final @NonNull ArtworkPostDevActivity activity;
    public final @NonNull PlaySpeedController callback;
    public final @NonNull ArtworkItemSampleBinding binding;
    public final @NonNull SampleAdapter adapter;

    public SampleViewHolder(
            final @NonNull ArtworkPostDevActivity activity,
            final @NonNull PlaySpeedController callback,
            final @NonNull ArtworkItemSampleBinding binding,
            final @NonNull SampleAdapter adapter) {
        // The binding's root becomes the holder's itemView, so the binding must already be
        // inflated.
        super(binding.getRoot());
        this.activity = activity;
        this.callback = callback;
        this.binding = binding;
        this.adapter = adapter;
    }

    @Override
    public @NonNull String toString() {
        final String hexCode = Integer.toHexString(hashCode());
        // RecyclerView returns NO_POSITION (-1) here when the holder is not bound to an item, so
        // the text then reads position=-1.
        final int position = getBindingAdapterPosition();
        return "SampleViewHolder{" + hexCode + " position=" + position + "}";
    }

}
