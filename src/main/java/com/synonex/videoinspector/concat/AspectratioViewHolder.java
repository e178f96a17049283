package com.synonex.videoinspector.concat;

import android.annotation.SuppressLint;

import com.bumptech.glide.d_2;
import com.synonex.videoinspector.databinding.PictureItemAspectRatioBinding;
import com.synonex.videoinspector.view.BindableViewHolder;

import app.artwork.ActionLambda;

import app.beltalor.TouchHolderListener;

import app.aspect2.AspectRatio;

@SuppressLint({"ClickableViewAccessibility"})
public final class AspectratioViewHolder extends BindableViewHolder {
    public static final int VIEW_TYPE = 0;
    
    public final PictureItemAspectRatioBinding binding;
    public final AspectRatioAdapter adapter;
    
    public AspectratioViewHolder(AspectRatioAdapter adapter, PictureItemAspectRatioBinding binding) {
        super(binding);
        this.adapter = adapter;
        this.binding = binding;
        this.itemView.setOnTouchListener(new TouchHolderListener(this, 0));
    }
    
    @Override
    public final void bind(int position) {
        // Items are AspectRatio values, and position must lie within the adapter's list.
        AspectRatio ratio = (AspectRatio) this.adapter.items.get(position);
        PictureItemAspectRatioBinding binding = this.binding;
        binding.aspectRatioView.setRatio(ratio);
        // The label is the ratio's width and height; for example, a 16 by 9 size reads "16:9".
        String scrollText = ratio.size.getWidth() + ":" + ratio.size.getHeight();
        binding.scrollText.setText(scrollText);
        // The click handler receives both the ratio and its label.
        d_2.o(this.itemView, new ActionLambda(3, this, ratio, scrollText));
    }
}
