package com.synonex.videoinspector.concat;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.databinding.ItemGifPictureBinding;
import com.synonex.videoinspector.view.CommonAdapter;

public final class PictureAdapter extends CommonAdapter {

    public final BeltaLorActivity activity;

    public PictureAdapter(BeltaLorActivity activity) {
        super(activity.getLoadedItems());
        this.activity = activity;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(this.activity).inflate(2131493023, parent, false);
        int viewId = 2131297075;
        GifDisplayView displayView = (GifDisplayView) ViewBindings.findChildViewById(itemView, viewId);
        if (displayView == null) {
            String prefix = "Missing required view with ID: ";
            Resources resources = itemView.getResources();
            String resourceName = resources.getResourceName(viewId);
            throw new NullPointerException(prefix + resourceName);
        } else {
            // The layout's root view must be a RelativeLayout.
            RelativeLayout layout = (RelativeLayout) itemView;
            ItemGifPictureBinding binding = new ItemGifPictureBinding(layout, displayView);
            return new PictureViewHolder(this, binding);
        }
    }
}
