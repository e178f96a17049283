/*
 * Shows a popup anchored beside a view whose body is a horizontal RecyclerView of FPS options,
 * filled by a new FpsAdapter built from the list given to the constructor.
 */
package com.synonex.videoinspector.norlavo;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.xpopup.custom.HorizontalAttachPopupView;

import java.util.List;

public final class FpsOpAttachPopup extends HorizontalAttachPopupView {


    public final GifToVideoActivity activity;
    /**
     * Elements are expected to be kotlin Pair values, a number first and a label second, as
     * FpsViewHolder casts them.
     */
    public final List items;

    public FpsOpAttachPopup(GifToVideoActivity activity, List items) {
        super(activity);
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void setupViews() {
        RecyclerView rv = this.findViewById(R.id.rv);
        GifToVideoActivity context = this.activity;
        rv.setLayoutManager(new LinearLayoutManager(context, 0, false));
        rv.setAdapter(new FpsAdapter(context, this, this.items));
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.fps_op_attach_popup;
    }
}
