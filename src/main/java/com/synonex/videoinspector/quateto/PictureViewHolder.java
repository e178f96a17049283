/*
 * Sizes each thumbnail once, in the constructor, from the activity's preview size, and loads a
 * PictureInfo's file into its PictureDisplayView. Both bind and onAttach read the item from
 * adapter.items by position and use the view's tag to decide whether to load, so a reattached view
 * that still holds the same file is not loaded again. Each bind installs fresh click actions for
 * the image and for the whole row, both carrying the current picture.
 */
package com.synonex.videoinspector.quateto;

import android.annotation.SuppressLint;
import android.util.Size;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.d_2;
import com.synonex.videoinspector.databinding.ItemPictureBinding;
import com.synonex.videoinspector.view.BindableViewHolder;

import app.artwork.ActionLambda;

import app.media.Logger;

import app.logging.LogWriter;

import app.home.SwitchLambda;

import activityresult.AppContext;

import app.beltalor.TouchHolderListener;

import app.quateto.pick.PictureInfo;
import app.quateto.pick.ViewStateHelper;

import app.util2.AppUtils;

import java.io.File;

@SuppressLint("ClickableViewAccessibility")
public final class PictureViewHolder extends BindableViewHolder {

    public final ItemPictureBinding binding;
    public final PictureAdapter adapter;

    public PictureViewHolder(ItemPictureBinding binding, PictureAdapter adapter) {
        super(binding);
        this.binding = binding;
        this.adapter = adapter;

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.displayView.getLayoutParams();
        Size size = adapter.activity.previewSize;
        // Landscape previews get a 90dp-tall thumbnail and the rest get 118dp; a 1920x1080 preview
        // takes the 90dp branch.
        float heightDps = size.getWidth() > size.getHeight() ? 90 : 118;
        float heightPx = heightDps * AppContext.instance.context.getResources().getDisplayMetrics().density;
        lp.height = (int) heightPx;
        // The width keeps the preview's aspect ratio: at density 2, a 1920x1080 preview gives a
        // height of 180px and a width of 180 / 1080 * 1920 = 320px.
        float widthPx = heightPx / size.getHeight() * size.getWidth();
        lp.width = (int) widthPx;

        itemView.setOnTouchListener(new TouchHolderListener(this, 2));
    }
    @Override
    public final void bind(int position) {
        PictureAdapter adapter = this.adapter;
        PictureInfo picture = (PictureInfo) adapter.items.get(position);

        File file = picture.resolveFile();
        ItemPictureBinding binding = this.binding;
        PictureDisplayView displayView = binding.displayView;
        // This is an identity comparison, so a distinct but equal File object still triggers a
        // load.
        if (displayView.getTag() != file) {
            ViewStateHelper.load(displayView, adapter.activity, file);
        }

        AppCompatImageView imageView = binding.imageView;
        d_2.o(imageView, new ActionLambda(17, this, imageView, picture));

        d_2.o(itemView, new SwitchLambda(6, this, picture));
    }

    @Override
    public final void onAttach() {
        int position = getBindingAdapterPosition();
        // Position -1 means the holder has no adapter position, and indexing items with it would
        // throw.
        if (position == -1) {
            return;
        }

        PictureAdapter adapter = this.adapter;
        PictureInfo picture = (PictureInfo) adapter.items.get(position);

        File file = picture.resolveFile();
        ItemPictureBinding binding = this.binding;
        PictureDisplayView displayView = binding.displayView;
        if (displayView.getTag() != file) {
            String msg = "onViewAttached:" + position + " " + file;
            LogWriter logWriter = Logger.logger;
            AppUtils.logInfo("PictureAdapter", msg);
            ViewStateHelper.load(displayView, adapter.activity, file);
        }
    }
}
