/*
 * Supplies rows of FPS choices for the list inside FpsOpAttachPopup, with a single view type. Each
 * row inflates item_fps and checks that its label and selection indicator exist. It wraps them in
 * ItemFpsBinding and passes that binding to FpsViewHolder along with the activity and this
 * adapter, which the holder reads items from when binding.
 */
package com.synonex.videoinspector.norlavo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.databinding.ItemFpsBinding;
import com.synonex.videoinspector.view.CommonAdapter;
import com.synonex.videoinspector.xpopup.core.BasePopupView;

import java.util.List;

public final class FpsAdapter extends CommonAdapter {
    public final GifToVideoActivity activity;
    /**
     * The popup that owns the list; FpsOpAttachPopup passes itself here.
     */
    public final BasePopupView popup;

    public FpsAdapter(GifToVideoActivity activity, BasePopupView popup, List items) {
        super(items);
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GifToVideoActivity context = this.activity;
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_fps, parent, false);
        // i tracks the ID under check so the exception names whichever required child is missing
        // first.
        int i = R.id.fpsLabel;
        TextView fpsLabel = ViewBindings.findChildViewById(inflate, R.id.fpsLabel);
        if (fpsLabel != null) {
            i = R.id.selectedIndicator;
            View selectedIndicator = ViewBindings.findChildViewById(inflate, R.id.selectedIndicator);
            if (selectedIndicator != null) {
                return new FpsViewHolder(context, new ItemFpsBinding((LinearLayout) inflate, fpsLabel, selectedIndicator), this);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
