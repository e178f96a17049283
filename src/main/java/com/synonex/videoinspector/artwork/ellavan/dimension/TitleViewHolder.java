/*
 * Binds a title row by putting the item's description into the single text view, which is also the
 * row's root.
 */
package com.synonex.videoinspector.artwork.ellavan.dimension;

import androidx.annotation.NonNull;

import app.artwork.dimension.DimensionItem;

import com.synonex.videoinspector.databinding.PostDevDimensionTitleItemBinding;
import com.synonex.videoinspector.view.BindableViewHolder;

public final class TitleViewHolder extends BindableViewHolder {

    public final @NonNull DimensionAdapter adapter;
    public final @NonNull PostDevDimensionTitleItemBinding binding;

    public TitleViewHolder(
            final @NonNull DimensionAdapter adapter,
            final @NonNull PostDevDimensionTitleItemBinding binding) {
        // Unlike the other dimension rows, this holder passes the binding itself to its base class
        // rather than the binding's root view.
        super(binding);
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public void bind(final int position) {
        final DimensionItem item = (DimensionItem) adapter.items.get(position);
        binding.leftText.setText(item.description);
    }
}
