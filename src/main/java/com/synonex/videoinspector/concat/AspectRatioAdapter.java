package com.synonex.videoinspector.concat;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.synonex.videoinspector.databinding.PictureItemAspectRatioBinding;
import com.synonex.videoinspector.view.CommonAdapter;

/**
 * Shows the activity's aspectRatios list, with one AspectratioViewHolder per entry.
 */
public final class AspectRatioAdapter extends CommonAdapter {

    public final BeltaLorActivity activity;

    public AspectRatioAdapter(BeltaLorActivity activity) {
        super(activity.aspectRatios);
        this.activity = activity;
    }
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BeltaLorActivity activity = this.activity;
        PictureItemAspectRatioBinding binding =
                PictureItemAspectRatioBinding.inflate(LayoutInflater.from(activity), parent);
        return new AspectratioViewHolder(this, binding);
    }
    
}
