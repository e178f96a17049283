/*
 * Binds a customizable dimension row in which a seek bar, flanked by left and right step buttons,
 * edits the item's height when it is landscape and its width otherwise. Text fields show the
 * width, the height and a percentage of the ratio base. Taps on the container go through a handler
 * built with this holder. chooseItem marks the item chosen after the adapter's chooser acts on the
 * position. The inherited selected flag is set at the end of bind, so refreshSelectState reads the
 * adapter's list only for holders that have been bound.
 */
package com.synonex.videoinspector.artwork.ellavan.dimension;

import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import app.artwork.dimension.DimensionColorUpdater;
import app.artwork.dimension.DimensionItem;
import app.artwork.dimension.DimensionSeekBarClickListener;
import app.artwork.dimension.DimensionSliderListener;
import font.FontLoader;
import app.fentador.CheckBoxClickHandler;
import app.solbevel.Logger;
import app.ellavan.LongPressTouchListener;
import app.util2.AppUtils;

import com.bumptech.glide.d_2;
import com.synonex.videoinspector.artwork.ellavan.ArtworkPostDevActivity;
import com.synonex.videoinspector.artwork.ellavan.DimensionSeekBar;
import com.synonex.videoinspector.databinding.PostDevCustomizeDimensionItemBinding;

public final class CustomizeDimensionViewHolder extends SelectStateCareDimensionViewHolder {

    public static final int defaultValue = 0;

    public final @NonNull ArtworkPostDevActivity activity;
    public final @NonNull DimensionAdapter adapter;
    public final @NonNull PostDevCustomizeDimensionItemBinding binding;

    public CustomizeDimensionViewHolder(
            final @NonNull ArtworkPostDevActivity activity,
            final @NonNull DimensionAdapter adapter,
            final @NonNull PostDevCustomizeDimensionItemBinding binding) {
        super(binding.getRoot());
        this.activity = activity;
        this.adapter = adapter;
        this.binding = binding;
    }

    /**
     * Does nothing when the item is already chosen, so repeated taps neither call the chooser
     * again nor log twice. Otherwise the chooser runs first, then the icon and the item's chosen
     * flag are set and an info line is logged.
     */
    public static void chooseItem(
            final CustomizeDimensionViewHolder holder,
            final DimensionItem dimensionItem, final int position) {
        if (!dimensionItem.chosen) {
            holder.adapter.chooser.invoke(position);
            holder.updateCheckIcon(true);
            dimensionItem.chosen = true;
            final String msg = "cst choosed:" + dimensionItem;
            final Logger logger = app.media.Logger.logger;
            AppUtils.logInfo("DimensionChooser", msg);
        }
    }

    @Override
    public void bind(final int position) {
        final View itemView = this.itemView;

        final DimensionItem dimensionItem = (DimensionItem) adapter.items.get(position);
        updateCheckIcon(dimensionItem.chosen);

        final int colorSelected = itemView.getContext().getColor(2131099736);
        final int colorNormal = itemView.getContext().getColor(2131099813);

        final PostDevCustomizeDimensionItemBinding itemBinding = this.binding;
        final DimensionSeekBar seekBar = itemBinding.seekBar;
        final AppCompatImageView leftButton = itemBinding.leftButton;
        final AppCompatImageView rightButton = itemBinding.rightButton;

        // Both buttons and the slider listener share one color updater, so they restyle the same
        // views. It is invoked below only after the seek bar range is set, so its first run sees
        // the item's starting value.
        final DimensionColorUpdater colorUpdater = new DimensionColorUpdater(
                leftButton, seekBar, colorSelected, colorNormal, rightButton, 0);

        // Each button gets its own long-press touch listener, which is also handed to its click
        // listener. The last argument (0 for left, 1 for right) tells the two click listeners
        // apart.
        final LongPressTouchListener leftTouchListener = new LongPressTouchListener();
        d_2.o(leftButton, new DimensionSeekBarClickListener(seekBar, colorUpdater, leftTouchListener, 0));
        leftButton.setOnTouchListener(leftTouchListener);
        final LongPressTouchListener rightTouchListener = new LongPressTouchListener();
        d_2.o(rightButton, new DimensionSeekBarClickListener(seekBar, colorUpdater, rightTouchListener, 1));
        rightButton.setOnTouchListener(rightTouchListener);

        // Landscape items track height and others track width. The range and start value come from
        // the matching min, max and current fields, and the listener's last argument (0 or 1)
        // marks which side is tracked.
        if (dimensionItem.landscape) {
            seekBar.initRange(dimensionItem.minHeight, dimensionItem.maxHeight, dimensionItem.height);
            seekBar.setOnProgressChangedListener(new DimensionSliderListener(dimensionItem, this, colorUpdater, itemView, position, 0));
        } else {
            seekBar.initRange(dimensionItem.minWidth, dimensionItem.maxWidth, dimensionItem.width);
            seekBar.setOnProgressChangedListener(new DimensionSliderListener(dimensionItem, this, colorUpdater, itemView, position, 1));
        }

        colorUpdater.invoke();
        updateLabels(dimensionItem);

        // When the loader returns null, the three text views keep their layout typeface.
        final Typeface numberAvenirTypeface = FontLoader.loadDefault();
        if (numberAvenirTypeface != null) {
            itemBinding.widthText.setTypeface(numberAvenirTypeface);
            itemBinding.heightText.setTypeface(numberAvenirTypeface);
            itemBinding.percentText.setTypeface(numberAvenirTypeface);
        }

        final CheckBoxClickHandler clickHandler = new CheckBoxClickHandler(this, itemView, dimensionItem, position, 2);
        d_2.o(itemBinding.container, clickHandler);

        selected = true;
    }

    @Override
    public void resetSelectState() {
        updateCheckIcon(false);
    }

    @Override
    public void refreshSelectState() {
        // Holders whose bind has not run skip the lookup. Bound ones re-read the chosen flag at
        // their current adapter position, so a choice made on another row shows when this one is
        // re-attached.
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

    public void updateLabels(final DimensionItem item) {
        final PostDevCustomizeDimensionItemBinding binding = this.binding;
        binding.widthText.setText(String.valueOf(item.width));
        binding.heightText.setText(String.valueOf(item.height));
        // The percent is the tracked side divided by its ratio base, times 100, then rounded. For
        // example, a landscape item with height 540 and heightRatio 1080 gives 0.5, so the text
        // reads 50%.
        final int percent;
        if (item.landscape) {
            final float r = (float) item.height / (float) item.heightRatio;
            percent = AppUtils.roundToInt(r * 100);
        } else {
            final float r = (float) item.width / (float) item.widthRatio;
            percent = AppUtils.roundToInt(r * 100);
        }
        binding.percentText.setText(percent + "%");
    }

}
