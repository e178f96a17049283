/*
 * Binds one ThumbInfo from its ThumbAdapter into the thumbnail item views. Glide loads the
 * preview, a ClickHandler goes on the hover view, and the check box state follows a comparison
 * with the activity's progressController.
 */
package com.synonex.videoinspector.gifprogress;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.d_2;
import com.synonex.videoinspector.databinding.GifProgressThumbItemBinding;
import com.synonex.videoinspector.view.BindableViewHolder;

import app.artwork.ClickHandler;
import app.jallerio.ThumbInfo;
import app.util2.ObjectUtil;

public final class ThumbViewHolder extends BindableViewHolder {
    public final GifProgressActivity activity;
    public final ThumbAdapter adapter;
    public final GifProgressThumbItemBinding binding;

    public ThumbViewHolder(GifProgressActivity activity, GifProgressThumbItemBinding thumbItemBinding, ThumbAdapter adapter) {
        super(thumbItemBinding);
        this.activity = activity;
        this.binding = thumbItemBinding;
        this.adapter = adapter;
    }

    @Override
    public final void bind(int i) {
        ThumbInfo thumbInfo = (ThumbInfo) this.adapter.items.get(i);
        // Integer.MIN_VALUE for both sizes is Glide's SIZE_ORIGINAL, so the preview is decoded at
        // its source dimensions rather than the view's.
        Glide.with(this.activity).load(thumbInfo.preview).override(Integer.MIN_VALUE, Integer.MIN_VALUE).into(this.binding.deleteButton);

        ClickHandler clickHandler = new ClickHandler(24, thumbInfo, this);
        View hoverView = this.binding.hoverView;
        d_2.o(hoverView, clickHandler);

        // z is true only when this item equals activity.progressController under
        // ObjectUtil.areEqual; it goes to d_2.M with the check box.
        boolean z = ObjectUtil.areEqual(thumbInfo, this.activity.progressController);
        View view = this.binding.checkBox;
        d_2.M(view, z);
    }
}
