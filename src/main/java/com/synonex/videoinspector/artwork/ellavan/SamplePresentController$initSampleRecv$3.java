/*
 * Item animator for the sample list that ties animation events to the presenter. Appearing holders
 * have playback paused before animating. After a move it either posts a task to the recycler when
 * an insert is pending, or adopts the moved holder's position as current and hands the holder to
 * the callback. After a removal that leaves presenter.tabs empty it hides the panel, tips, both
 * buttons and the make panel and shows the empty hint.
 */
package com.synonex.videoinspector.artwork.ellavan;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.synonex.videoinspector.databinding.PostDevLargeFinalSizeTipsBinding;

import app.artwork.CaseClickHandler;

import kotlin.jvm.functions.Function1;

import app.media.Logger;


import app.ellavan.OverallMakeController;
import app.ellavan.PostDevPanel;


import app.util2.AppUtils;

public final class SamplePresentController$initSampleRecv$3 extends DefaultItemAnimator {
    public final PostDevPanel presenter;
    public final ArtworkPostDevActivity activity;
    public final Function1 callback;

    public SamplePresentController$initSampleRecv$3(ArtworkPostDevActivity artworkPostDevActivity, PostDevPanel postDevPanel, CaseClickHandler clickHandler) {
        this.presenter = postDevPanel;
        this.activity = artworkPostDevActivity;
        this.callback = clickHandler;
    }

    @Override
    public final boolean animateAppearance(RecyclerView.ViewHolder viewHolder, RecyclerView.ItemAnimator.ItemHolderInfo itemHolderInfo, RecyclerView.ItemAnimator.ItemHolderInfo itemHolderInfo2) {
        String str = "animateAppearance:" + viewHolder;
        Logger logger = Logger.logger;
        AppUtils.logInfo("SamplePresentCtrl", str);
        SampleViewHolder sampleViewHolder = (SampleViewHolder) viewHolder;
        // Every appearing holder is cast to SampleViewHolder and paused before the default
        // appearance animation starts.
        sampleViewHolder.binding.imageView.pausePlayback(sampleViewHolder.adapter.boundHolders);
        return super.animateAppearance(viewHolder, itemHolderInfo, itemHolderInfo2);
    }

    @Override
    public final void onMoveFinished(RecyclerView.ViewHolder viewHolder) {
        String str = "onMoveFinished:" + viewHolder;
        Logger logger = Logger.logger;
        AppUtils.logInfo("SamplePresentCtrl", str);
        // resumePending was set by the adapter observer on insert; the follow-up work is posted so
        // it runs after this animation callback returns.
        if (this.presenter.resumePending) {
            this.activity.getBinding().sampleRecycler.post(new androidx.lifecycle.b(13, this.activity));
        } else {
            SampleViewHolder sampleViewHolder = (SampleViewHolder) viewHolder;
            // Without a pending insert, the moved holder's adapter position becomes current and
            // the holder goes to the callback.
            this.presenter.currentPosition = sampleViewHolder.getBindingAdapterPosition();
            this.callback.invoke(sampleViewHolder);
        }
        // Cleared after every move, in both branches.
        this.presenter.cachedHolder = null;
    }

    @Override
    public final void onRemoveFinished(RecyclerView.ViewHolder viewHolder) {
        Logger logger = Logger.logger;
        AppUtils.logInfo("SamplePresentCtrl", "onRemoveFinished");
        if (this.presenter.tabs.isEmpty()) {
            // 4 is View.INVISIBLE, so the panels keep their layout space; 0 is View.VISIBLE.
            this.presenter.binding.getRoot().setVisibility(4);
            ArtworkPostDevActivity artworkPostDevActivity = this.activity;
            com.bumptech.glide.d_2.A(((PostDevLargeFinalSizeTipsBinding) artworkPostDevActivity.getSizeTipsBinding$app_commMrktArmeabi_v7aWithadRelease()).tipsLayout);
            com.bumptech.glide.d_2.A(artworkPostDevActivity.getBinding().primaryButton);
            com.bumptech.glide.d_2.A(artworkPostDevActivity.getBinding().secondaryButton);
            artworkPostDevActivity.getBinding().emptyHint.setVisibility(0);
            OverallMakeController overallMakeController = artworkPostDevActivity.getOverallMakeController();
            AppUtils.logInfo("EllaVanPage", "on all sample cleared");
            overallMakeController.getBinding().getRoot().setVisibility(4);
        }
        // Reset after every removal, whether or not the list became empty.
        this.presenter.resumePending = false;
    }
}
