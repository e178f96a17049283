/*
 * Binds a fixed-dimension row that shows the item's width x height, its percent in parentheses and
 * a description, with a check icon for whether the item is chosen. Taps on the container go
 * through a click handler built with this holder, the item and its position. bind sets the
 * inherited selected flag so that later refreshes can re-read the chosen state.
 */
package com.synonex.videoinspector.artwork.ellavan.dimension;

import android.graphics.Typeface;

import androidx.annotation.NonNull;

import app.clicks.ViewClickHandler;
import app.artwork.dimension.DimensionItem;
import font.FontLoader;

import com.bumptech.glide.d_2;
import com.synonex.videoinspector.artwork.ellavan.ArtworkPostDevActivity;
import com.synonex.videoinspector.databinding.PostDevFixedDimensionItemBinding;

public final class FixedDimensionViewHolder extends SelectStateCareDimensionViewHolder {

    public final @NonNull ArtworkPostDevActivity activity;
    public final @NonNull DimensionAdapter adapter;
    public final @NonNull PostDevFixedDimensionItemBinding binding;

    public FixedDimensionViewHolder(
            final @NonNull ArtworkPostDevActivity activity,
            final @NonNull DimensionAdapter adapter,
            final @NonNull PostDevFixedDimensionItemBinding binding) {
        super(binding.getRoot());
        this.activity = activity;
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public void bind(final int position) {
        final DimensionItem item = (DimensionItem) adapter.items.get(position);
        updateCheckIcon(item.chosen);

        final PostDevFixedDimensionItemBinding binding = this.binding;
        // For width 1280, height 720 and percent 50, the texts read 1280x720 and (50%). The
        // percent is shown as stored, not computed here.
        binding.sizeText.setText(item.width + "x" + item.height);
        binding.percentText.setText("(" + item.percent + "%)");

        // If the loader returns null, both texts keep the layout's typeface.
        final Typeface numberLatoTypeface = FontLoader.loadTypeface();
        if (numberLatoTypeface != null) {
            binding.sizeText.setTypeface(numberLatoTypeface);
            binding.percentText.setTypeface(numberLatoTypeface);
        }

        binding.description.setText(item.description);
        d_2.o(binding.container, new ViewClickHandler(this, item, position, 2));
        selected = true;
    }

    @Override
    public void resetSelectState() {
        updateCheckIcon(false);
    }

    @Override
    public void refreshSelectState() {
        // Unbound holders skip the lookup; bound ones show the chosen flag at their current
        // adapter position.
        if (selected) {
            final DimensionItem dimensionItem = (DimensionItem) adapter.items.get(getBindingAdapterPosition());
            updateCheckIcon(dimensionItem.chosen);
        }
    }

    public void updateCheckIcon(final boolean isSelected) {
        final int resId = isSelected
                ? 2131230854
                : 2131230856;
        binding.checkIcon.setImageResource(resId);
    }

}
