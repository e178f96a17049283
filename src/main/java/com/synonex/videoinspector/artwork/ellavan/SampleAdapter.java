/*
 * Adapter that shows each SampleInfo as one page holding a SampleGifView and a tips line.
 * onCreateViewHolder inflates and checks the layout, onBindViewHolder resets the tips and hands
 * the view its file path, callbacks and listeners, onViewAttachedToWindow passes each holder to
 * the supplied click handler, and onViewRecycled asks the view to recycle itself. boundHolders is
 * one SparseArray that every holder reaches through holder.adapter.
 */
package com.synonex.videoinspector.artwork.ellavan;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.a_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.databinding.ArtworkItemSampleBinding;

import app.artwork.ClickHandler;

import kotlin.jvm.functions.Function1;

import app.common.StringFormat;

import app.media.Logger;

import java.util.ArrayList;
import java.util.List;


import app.ellavan.PlaySpeedController;
import app.ellavan.PostDevLongClickListener;
import app.ellavan.SampleInfo;

import app.intent.ClickHandlerLambda;

import app.util2.AppUtils;

public final class SampleAdapter extends RecyclerView.Adapter {
    public final ArtworkPostDevActivity activity;
    public final Function1 attachCallback;
    public boolean firstBind;
    public final PlaySpeedController viewCallback;
    /**
     * Created with the starting item count as its initial capacity.
     */
    public SparseArray<SampleViewHolder> boundHolders;
    public final List<SampleInfo> items;

    public SampleAdapter(ArtworkPostDevActivity artworkPostDevActivity, PlaySpeedController playSpeedController, ArrayList arrayList, ClickHandler clickHandler) {
        this.activity = artworkPostDevActivity;
        this.viewCallback = playSpeedController;
        // The caller's list object itself is kept, not a copy, so later changes to it show up in
        // getItemCount and binding and must be followed by notify calls on this adapter.
        this.items = arrayList;
        this.attachCallback = clickHandler;
        this.firstBind = true;
        this.boundHolders = new SparseArray<>(arrayList.size());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SampleViewHolder sampleHolder = (SampleViewHolder) viewHolder;
        SampleInfo sampleInfo = this.items.get(position);
        ArtworkItemSampleBinding artworkItemSampleBinding = sampleHolder.binding;
        TextView textView = artworkItemSampleBinding.tips;
        // Colour, text and visibility are set on every bind because a recycled holder may arrive
        // with the tips in whatever state its previous item left.
        textView.setTextColor(sampleHolder.activity.getColor(R.color.artwork_white_90));
        textView.setText(R.string.post_develop_post_processing_tips);
        textView.setVisibility(View.VISIBLE);
        SampleGifView sampleGifView = artworkItemSampleBinding.imageView;
        sampleGifView.sampleAdapter = sampleHolder.adapter;
        sampleGifView.viewHolder = sampleHolder;
        String logTag = sampleGifView.getLogTag();
        String message = StringFormat.appendString("on bind ", Integer.toHexString(sampleGifView.hashCode()));
        Logger logger = Logger.logger;
        AppUtils.logInfo(logTag, message);
        String absolutePath = sampleInfo.file.getAbsolutePath();
        androidx.media3.common.util.b loadCallback = new androidx.media3.common.util.b(position, sampleHolder, textView);
        a_2 displayCallback = new a_2(21, textView, sampleHolder);
        AppUtils.logInfo("NsGifView", "serve path:" + absolutePath);
        // Only the path, both callbacks and the pendingLoad flag are set here; no load call is
        // made in this method.
        sampleGifView.path = absolutePath;
        sampleGifView.loadCallback = loadCallback;
        sampleGifView.displayCallback = displayCallback;
        sampleGifView.pendingLoad = true;
        com.bumptech.glide.d_2.o(sampleGifView, new ClickHandlerLambda(10, sampleGifView));
        // Long-click and scale listeners are bound to this holder and replaced on every bind.
        sampleGifView.setOnLongClickListener(new PostDevLongClickListener(0, sampleHolder));
        sampleGifView.setOnScaleChangeListener(new SampleScaleListener(sampleHolder));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.artwork_item_sample, viewGroup, false);
        // missingId tracks which lookup is in progress, image_view first and then tips, so the
        // exception names the view that was absent.
        int missingId = R.id.image_view;
        SampleGifView sampleGifView = (SampleGifView) ViewBindings.findChildViewById(inflate, R.id.image_view);
        if (sampleGifView != null) {
            missingId = R.id.tips;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tips);
            if (textView != null) {
                return new SampleViewHolder(this.activity, this.viewCallback, new ArtworkItemSampleBinding((RelativeLayout) inflate, sampleGifView, textView), this);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        SampleViewHolder sampleHolder = (SampleViewHolder) viewHolder;
        // Runs on every attach, including when a scrolled-away page returns to the window without
        // being rebound.
        this.attachCallback.invoke(sampleHolder);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        SampleViewHolder sampleHolder = (SampleViewHolder) viewHolder;
        // Recycling is delegated to the view, given the shared boundHolders array.
        sampleHolder.binding.imageView.recycle(sampleHolder.adapter.boundHolders);
    }
}
