/*
 * Creates album list rows for a thumbnail-loading adapter. Each row inflates a layout whose root
 * must be an AlbumItemView, wraps it in a view binding and hands both the binding and this adapter
 * to an AlbumViewHolder.
 */
package com.synonex.videoinspector.photopick.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.synonex.videoinspector.base.BaseActivityKt;
import com.synonex.videoinspector.databinding.ItemAlbumListBinding;
import com.synonex.videoinspector.photopick.ui.vh.AlbumViewHolder;
import com.synonex.videoinspector.photopick.ui.widget.AlbumItemView;
import com.synonex.videoinspector.work.view.ThumbnailLoadBaseAdapter;

import kotlin.jvm.functions.Function1;

public final class AlbumListAdapter extends ThumbnailLoadBaseAdapter {
    public final Context context;
    public Function1 listener;

    public AlbumListAdapter(Context context) {
        // The context must be a BaseActivityKt; any other Context throws ClassCastException here.
        super((BaseActivityKt) context);
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(2131493013, parent, false);
        // A null inflate result fails at once, with a message naming the missing root view.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException if the layout's root is any other view type.
        AlbumItemView rootView = (AlbumItemView) view;
        ItemAlbumListBinding binding = new ItemAlbumListBinding(rootView);
        return new AlbumViewHolder(this, binding);
    }
}
