/*
 * Adapts a list of ThumbInfo items for the GIF progress screen, using each item's type field as
 * the RecyclerView view type. Type 13223 gets a plain loading row held by ThumbLoadingViewHolder.
 * Every other type inflates the thumbnail layout, binds its three required child views into
 * GifProgressThumbItemBinding and hands that to ThumbViewHolder together with the activity and
 * this adapter.
 */
package com.synonex.videoinspector.gifprogress;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.databinding.GifProgressThumbItemBinding;
import com.synonex.videoinspector.view.CommonAdapter;

import java.util.ArrayList;

import kotlinx.coroutines.Job;
import app.jallerio.ThumbInfo;

public final class ThumbAdapter extends CommonAdapter {


    public final GifProgressActivity activity;
    public Job listener;

    public ThumbAdapter(GifProgressActivity activity, ArrayList items) {
        super(items);
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        // Items must be ThumbInfo; any other element type throws ClassCastException here.
        return ((ThumbInfo) items.get(position)).type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GifProgressActivity context = this.activity;
        // 13223 is the view type of the loading placeholder item
        if (viewType != 13223) {
            // Inflating with attachToRoot false takes the parent's layout params but leaves
            // attaching the view to RecyclerView.
            View inflate = LayoutInflater.from(context)
                    .inflate(R.layout.gif_progress_thumb_item, parent, false);
            // i always holds the ID being checked, so the exception below names the first missing
            // child; for example, a layout with checkBox but no deleteButton reports deleteButton.
            int i = R.id.checkBox;
            AppCompatImageView checkBox = ViewBindings.findChildViewById(inflate, R.id.checkBox);
            if (checkBox != null) {
                i = R.id.deleteButton;
                AppCompatImageView deleteButton = ViewBindings.findChildViewById(inflate, R.id.deleteButton);
                if (deleteButton != null) {
                    i = R.id.hoverView;
                    View hoverView = ViewBindings.findChildViewById(inflate, R.id.hoverView);
                    if (hoverView != null) {
                        return new ThumbViewHolder(this.activity,
                                new GifProgressThumbItemBinding((FrameLayout) inflate, checkBox, deleteButton, hoverView), this);
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(
                    inflate.getResources().getResourceName(i)));
        }
        View inflate = context.getLayoutInflater()
                .inflate(R.layout.gif_progress_thumb_loading_item, parent, false);
        return new ThumbLoadingViewHolder(inflate);
    }
}
