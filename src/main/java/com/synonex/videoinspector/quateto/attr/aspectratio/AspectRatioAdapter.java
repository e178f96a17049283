/*
 * Adapter over the activity's pictures list that inflates one PictureItemAspectRatioBinding per
 * row and wraps it in an AspectratioViewHolder. That holder casts each item to AspectRatio when it
 * binds.
 */
package com.synonex.videoinspector.quateto.attr.aspectratio;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.synonex.videoinspector.databinding.PictureItemAspectRatioBinding;
import com.synonex.videoinspector.quateto.QuateToActivity;
import com.synonex.videoinspector.view.CommonAdapter;

public final class AspectRatioAdapter extends CommonAdapter {
    public final QuateToActivity activity;

    public AspectRatioAdapter(QuateToActivity activity) {
        super(activity.pictures);
        this.activity = activity;
    }
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PictureItemAspectRatioBinding binding = PictureItemAspectRatioBinding.inflate(LayoutInflater.from(activity), parent);
        // The holder keeps this adapter so it can read items by position and reach the activity.
        return new AspectratioViewHolder(binding, this);
    }
}
