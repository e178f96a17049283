/*
 * Adapter that shows FrameInfo entries for FentaDorActivity, with each cell built and filled by
 * FrameViewHolder. onCreateViewHolder inflates item_frame, checks that all four required child
 * views exist, and hands the binding to a FrameViewHolder together with the activity and the two
 * shape values. onBindViewHolder then passes the item and its position to FrameViewHolder.bind,
 * which does all the per-item work.
 */
package com.synonex.videoinspector.artwork.fentador;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.databinding.ItemFrameBinding;
import com.synonex.videoinspector.view.RoundCornerPressedImageView;
import com.synonex.videoinspector.view.YYTextView;

import frames.FrameInfo;

import java.util.ArrayList;
import java.util.List;

public final class FrameAdapter extends RecyclerView.Adapter {
    /**
     * itemScale is fixed at 1.0 and becomes the first term of the image's ratio string in
     * FrameViewHolder, with cornerRatio as the second, so a cornerRatio of 0.75 gives "1.0:0.75".
     */
    public final float itemScale;
    public final float cornerRatio;
    public final FentaDorActivity activity;
    public final List items;

    public FrameAdapter(FentaDorActivity fentaDorActivity, ArrayList items, float cornerRatio) {
        this.activity = fentaDorActivity;
        this.items = items;
        this.itemScale = 1.0f;
        this.cornerRatio = cornerRatio;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        FrameViewHolder frameViewHolder = (FrameViewHolder) viewHolder;
        frameViewHolder.bind((FrameInfo) this.items.get(n), n);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_frame, viewGroup, false);
        // The viewType parameter n is overwritten to track the id currently being looked up, so
        // the exception names the first child view that is missing.
        n = R.id.check;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(inflate, R.id.check);
        if (checkBox != null) {
            n = R.id.clickHighlight;
            View view = ViewBindings.findChildViewById(inflate, R.id.clickHighlight);
            if (view != null) {
                n = R.id.image;
                RoundCornerPressedImageView roundCornerPressedImageView = (RoundCornerPressedImageView) ViewBindings.findChildViewById(inflate, R.id.image);
                if (roundCornerPressedImageView != null) {
                    n = R.id.indexer;
                    YYTextView yYTextView = (YYTextView) ViewBindings.findChildViewById(inflate, R.id.indexer);
                    if (yYTextView != null) {
                        // The inflated root must be a ConstraintLayout, because FrameViewHolder
                        // casts the image's layout params to ConstraintLayout.LayoutParams.
                        ConstraintLayout layout = (ConstraintLayout) inflate;
                        return new FrameViewHolder(this.activity, new ItemFrameBinding(layout, checkBox, view, roundCornerPressedImageView, yYTextView), this.itemScale, this.cornerRatio);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n)));
    }
}
