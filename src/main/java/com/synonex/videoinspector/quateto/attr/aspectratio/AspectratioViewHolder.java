/*
 * Shows one AspectRatio row: the ratio goes to AspectRatioView and a width:height label goes to
 * ScrollTextView, whose setText resets any scroll still running. The constructor routes touches to
 * TouchHolderListener. Each bind installs a new click action that carries the ratio and its label.
 */
package com.synonex.videoinspector.quateto.attr.aspectratio;

import android.annotation.SuppressLint;

import com.bumptech.glide.d_2;
import com.synonex.videoinspector.databinding.PictureItemAspectRatioBinding;
import com.synonex.videoinspector.view.BindableViewHolder;

import app.artwork.ActionLambda;

import app.beltalor.TouchHolderListener;

import app.aspect2.AspectRatio;

@SuppressLint("ClickableViewAccessibility")
public final class AspectratioViewHolder extends BindableViewHolder {

    public final PictureItemAspectRatioBinding binding;
    public final AspectRatioAdapter adapter;

    public AspectratioViewHolder(PictureItemAspectRatioBinding binding, AspectRatioAdapter adapter) {
        super(binding);
        this.binding = binding;
        this.adapter = adapter;

        itemView.setOnTouchListener(new TouchHolderListener(this, 3));
    }
    @Override
    public final void bind(int position) {
        AspectRatioAdapter adapter = this.adapter;
        AspectRatio item = (AspectRatio) adapter.items.get(position);

        PictureItemAspectRatioBinding binding = this.binding;
        AspectRatioView imageView = binding.aspectRatioView;

        imageView.setRatio(item);
        // The label is built from the raw size numbers without reducing them: a 16x9 size reads
        // "16:9", while 1920x1080 reads "1920:1080".
        String text = item.size.getWidth() + ":" + item.size.getHeight();
        ScrollTextView scrollText = binding.scrollText;
        scrollText.setText(text);

        d_2.o(itemView, new ActionLambda(18, this, item, text));
    }
}
