/*
 * Feeds a list of DimensionItem entries to a RecyclerView and picks each row's layout from the
 * item's type field. Type 2 gets a fixed-dimension row, type 3 a title row, and any other value a
 * customizable row with a seek bar. Every holder is built with this adapter and reads its item
 * from the shared list by position. The chooser is created once per adapter around this adapter,
 * and rows that track selection re-read their check state each time they are attached to the
 * window.
 */
package com.synonex.videoinspector.artwork.ellavan.dimension;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.artwork.dimension.DimensionItem;
import app.artwork.dimension.DimensionSelectionReset;

import com.synonex.videoinspector.artwork.ellavan.ArtworkPostDevActivity;
import com.synonex.videoinspector.artwork.ellavan.DimensionSeekBar;
import com.synonex.videoinspector.databinding.PostDevCustomizeDimensionItemBinding;
import com.synonex.videoinspector.databinding.PostDevDimensionTitleItemBinding;
import com.synonex.videoinspector.databinding.PostDevFixedDimensionItemBinding;
import com.synonex.videoinspector.view.BindableViewHolder;
import com.synonex.videoinspector.view.CommonAdapter;
import com.synonex.videoinspector.view.YYLinearLayout;

import java.util.ArrayList;

public final class DimensionAdapter extends CommonAdapter {

    public final @NonNull ArtworkPostDevActivity activity;
    public final @NonNull RecyclerView recyclerView;

    /**
     * Built around this adapter in the constructor. Customizable rows call it with their position
     * before marking their own item chosen.
     */
    public final @NonNull DimensionSelectionReset chooser;

    public DimensionAdapter(
            final @NonNull ArtworkPostDevActivity activity,
            final @NonNull RecyclerView recyclerView,
            final @NonNull ArrayList<DimensionItem> items) {
        // The list goes to the base adapter, where holders read it back as items by position.
        super(items);
        this.activity = activity;
        this.recyclerView = recyclerView;

        // Created only after the fields are assigned, so the adapter it receives is fully set up.
        chooser = new DimensionSelectionReset(this);
    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(
            final @NonNull ViewGroup parent, final int viewType) {
        // Each layout is inflated against the parent but not attached to it, because RecyclerView
        // attaches rows itself.
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Type 2 is a fixed dimension, type 3 a title; every other type is the customizable one.
        if (viewType == 2) {
            // Each required child is looked up by id. A missing one throws NullPointerException
            // naming the resource, so a layout that drops a view fails when the row is created
            // rather than later in bind.
            final View itemView = inflater.inflate(2131493122, parent, false);
            final int checkIconId = 2131296556;
            final int containerId = 2131296860;
            final int descriptionId = 2131297371;
            final int sizeTextId = 2131297372;
            final int percentTextId = 2131297435;
            final ImageView checkIcon = ViewBindings.findChildViewById(itemView, checkIconId);
            if (checkIcon == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(checkIconId)));
            }
            final YYLinearLayout container = ViewBindings.findChildViewById(itemView, containerId);
            if (container == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(containerId)));
            }
            final TextView description = ViewBindings.findChildViewById(itemView, descriptionId);
            if (description == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(descriptionId)));
            }
            final TextView sizeText = ViewBindings.findChildViewById(itemView, sizeTextId);
            if (sizeText == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(sizeTextId)));
            }
            final TextView percentText = ViewBindings.findChildViewById(itemView, percentTextId);
            if (percentText == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(percentTextId)));
            }
            // The root is cast to LinearLayout, so this layout's root must be one.
            final PostDevFixedDimensionItemBinding binding = new PostDevFixedDimensionItemBinding(
                    (LinearLayout) itemView, checkIcon, container, description, sizeText, percentText);
            return new FixedDimensionViewHolder(activity, this, binding);
        }

        // Reached for every type except 2 and 3, including values no layout was made for, so an
        // unknown type shows as a customizable row.
        if (viewType != 3) {
            final View itemView = inflater.inflate(2131493119, parent, false);
            final int leftButtonId = 2131296408;
            final int rightButtonId = 2131296457;
            final int checkIconId = 2131296556;
            final int containerId = 2131296851;
            final int seekBarId = 2131297171;
            final int heightTextId = 2131297374;
            final int widthTextId = 2131297375;
            final int percentTextId = 2131297435;
            final int text4Id = 2131297500;

            final AppCompatImageView leftButton = ViewBindings.findChildViewById(itemView, leftButtonId);
            if (leftButton == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(leftButtonId)));
            }
            final AppCompatImageView rightButton = ViewBindings.findChildViewById(itemView, rightButtonId);
            if (rightButton == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(rightButtonId)));
            }
            final ImageView checkIcon = ViewBindings.findChildViewById(itemView, checkIconId);
            if (checkIcon == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(checkIconId)));
            }
            final LinearLayout container = ViewBindings.findChildViewById(itemView, containerId);
            if (container == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(containerId)));
            }

            final DimensionSeekBar seekBar = ViewBindings.findChildViewById(itemView, seekBarId);
            if (seekBar == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(seekBarId)));
            }
            final TextView heightText = ViewBindings.findChildViewById(itemView, heightTextId);
            if (heightText == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(heightTextId)));
            }
            final TextView widthText = ViewBindings.findChildViewById(itemView, widthTextId);
            if (widthText == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(widthTextId)));
            }
            final TextView percentText = ViewBindings.findChildViewById(itemView, percentTextId);
            if (percentText == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(percentTextId)));
            }
            final TextView text4 = ViewBindings.findChildViewById(itemView, text4Id);
            if (text4 == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(text4Id)));
            }
            // The argument order must match the binding's constructor, and the root cast again
            // requires a LinearLayout root.
            final PostDevCustomizeDimensionItemBinding binding = new PostDevCustomizeDimensionItemBinding(
                    (LinearLayout) itemView, leftButton, rightButton, checkIcon, container,
                    seekBar, heightText, widthText, percentText);
            return new CustomizeDimensionViewHolder(activity, this, binding);
        }

        // The title layout is a single TextView that serves as both root and text, which is why
        // the same view is passed twice; a root of any other kind would fail the cast.
        final View itemView = inflater.inflate(2131493121, parent, false);
        if (itemView == null) {
            throw new NullPointerException("rootView");
        }
        final PostDevDimensionTitleItemBinding itemBinding = new PostDevDimensionTitleItemBinding((TextView) itemView, (TextView) itemView);
        return new TitleViewHolder(this, itemBinding);
    }

    /**
     * Only selection-aware holders are refreshed, so title rows are left alone. A row scrolled
     * back into view then shows the current chosen flag rather than the one it had when last
     * bound.
     */
    @Override
    public void onViewAttachedToWindow(final @NonNull BindableViewHolder holder) {
        if (holder instanceof SelectStateCareDimensionViewHolder) {
            ((SelectStateCareDimensionViewHolder) holder).refreshSelectState();
        }
    }

    @Override
    public int getItemViewType(final int arrayIndex) {
        // The view type is the item's own type field, so the 2 and 3 checked in onCreateViewHolder
        // must match the values stored in the items.
        return ((DimensionItem) this.items.get(arrayIndex)).type;
    }

}
