/*
 * Cell holder for FrameAdapter that loads a frame's image file with Glide, numbers the cell from
 * 1, and sets its check box from the activity's discard list. The constructor fixes the image's
 * aspect ratio and attaches a click handler to the highlight view once per holder. bind replaces
 * the check-box and whole-cell handlers on every call, so they always carry the current item and
 * position.
 */
package com.synonex.videoinspector.artwork.fentador;

import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.ViewClickHandler;
import com.bumptech.glide.Glide;
import com.bumptech.glide.d_2;
import com.bumptech.glide.RequestBuilder;
import com.synonex.videoinspector.databinding.ItemFrameBinding;
import app.fentador.CheckBoxClickHandler;
import frames.FrameInfo;
import app.intent.ClickHandlerLambda;
import com.bumptech.glide.request.RequestOptions;

public final class FrameViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_INDEX;
    public final FentaDorActivity activity;
    public final ItemFrameBinding binding;

    static {
        DEFAULT_INDEX = 0;
    }

    public FrameViewHolder(FentaDorActivity fentaDorActivity, ItemFrameBinding itemFrameBinding, float f, float f2) {
        super(itemFrameBinding.rootView);
        this.activity = fentaDorActivity;
        this.binding = itemFrameBinding;
        ((ConstraintLayout.LayoutParams) itemFrameBinding.image.getLayoutParams()).dimensionRatio = f + ":" + f2;
        ClickHandlerLambda clickHandler = new ClickHandlerLambda(6, this);
        d_2.o(itemFrameBinding.clickHighlight, clickHandler);
    }

    public final void bind(FrameInfo frameInfo, int n) {
        View itemView = this.itemView;
        FentaDorActivity activity = this.activity;
        // Glide.with(activity) ties the request to the activity's lifecycle, and the placeholder
        // shows until the file has loaded. Loading into a reused view replaces any earlier request
        // for that view.
        RequestBuilder request = Glide.with(activity).load(frameInfo.file).apply(RequestOptions.placeholderOf(2131230916));
        ItemFrameBinding binding = this.binding;
        request.into(binding.image);
        // Positions are zero-based, so the first cell shows "1".
        String index = String.valueOf(n + 1);
        binding.indexer.setText(index);
        // frames not in the discard list are shown as checked
        boolean bl = !activity.discardList.contains(frameInfo);
        CheckBox checkBox = binding.check;
        checkBox.setChecked(bl);
        d_2.o(checkBox, new CheckBoxClickHandler(n, checkBox, this, frameInfo));
        d_2.o(itemView, new ViewClickHandler(this, frameInfo, n, 1));
    }
}
