package com.synonex.videoinspector.concat;

import android.annotation.SuppressLint;
import android.util.Size;
import android.widget.RelativeLayout;

import app.gif.GifFrameRenderer;

import com.bumptech.glide.d_2;
import com.synonex.videoinspector.databinding.ItemGifPictureBinding;
import com.synonex.videoinspector.view.BindableViewHolder;

import app.artwork.ClickHandler;

import java.io.File;

import activityresult.AppContext;

import app.beltalor.BeltaLorAlignPage;
import app.beltalor.TouchHolderListener;

import app.quateto.pick.ViewStateHelper;

@SuppressLint({"ClickableViewAccessibility"})
public final class PictureViewHolder extends BindableViewHolder {
    public static final int VIEW_TYPE = 0;

    public final ItemGifPictureBinding binding;
    public final PictureAdapter adapter;

    public PictureViewHolder(PictureAdapter adapter, ItemGifPictureBinding binding) {
        super(binding);
        this.adapter = adapter;
        this.binding = binding;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.gifView.getLayoutParams();

        // Landscape output gets a lower item height than portrait output.
        Size size = adapter.activity.previewSize;
        int maxDimension = size.getWidth() > size.getHeight() ? 70 : 90;

        float systemDensity = AppContext.AppContextHolder.context.getResources().getDisplayMetrics().density;
        // Height is 70 or 90 dp converted to pixels, and width keeps the output aspect ratio. A
        // 1280x720 output at density 2 gives 140 px high and 248 px wide.
        float dim = (float) maxDimension * systemDensity;
        params.height = (int) dim;
        params.width = (int) (dim / size.getHeight() * size.getWidth());
        this.itemView.setOnTouchListener(new TouchHolderListener(this, 1));
    }

    @Override
    public final void bind(int position) {
        PictureAdapter adapter = this.adapter;
        // Items in this adapter are BeltaLorAlignPage instances.
        GifFrameRenderer item = (BeltaLorAlignPage) adapter.items.get(position);
        File origin = item.getGifDrawable().file;

        ItemGifPictureBinding holder = this.binding;
        // The tag is compared by reference. Loading is skipped only when the view's tag is this
        // same File object.
        if (holder.gifView.getTag() != origin) {
            ViewStateHelper.load(holder.gifView, adapter.activity, origin);
        }

        d_2.o(this.itemView, new ClickHandler(13, this, item));
    }
}
