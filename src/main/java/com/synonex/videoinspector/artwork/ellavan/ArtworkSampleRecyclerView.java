/*
 * Hosts a paging list of samples whose height is fixed when the view is built. A PagerSnapHelper
 * attached in the constructor decides which child counts as current, and getCurrentPosition reads
 * that snapped child's adapter position; the next and previous checks, the scroll helpers and
 * getCurrentItem all build on it. The constructor sizes the view from AppState.exportSettings and
 * the screen height, and onMeasure enforces that height.
 */
package com.synonex.videoinspector.artwork.ellavan;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.artwork.AppState;

import app.media.Logger;
import app.media.ScreenUtils;


import app.ellavan.SampleInfo;

import app.util2.AppUtils;

public final class ArtworkSampleRecyclerView extends RecyclerView {
    public final int recyclerHeight;
    public final PagerSnapHelper snapHelper = new PagerSnapHelper();

    /**
     * Returns -1 when there is no layout manager or the snap helper finds no view, for example
     * while the adapter is empty.
     */
    private final int getCurrentPosition() {
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null) {
            return -1;
        }
        View findSnapView = this.snapHelper.findSnapView(layoutManager);
        if (findSnapView != null) {
            return layoutManager.getPosition(findSnapView);
        }
        return -1;
    }

    public final boolean hasNext() {
        RecyclerView.Adapter adapter = getAdapter();
        // With 3 items and position 2 snapped, 2 + 1 < 3 fails, so there is no next item; with
        // nothing snapped, -1 + 1 = 0 makes any non-empty list report one.
        return adapter != null && getCurrentPosition() + 1 < adapter.getItemCount();
    }

    public final boolean hasPrevious() {
        return getCurrentPosition() > 0;
    }

    public final void scrollToNext() {
        RecyclerView.Adapter adapter = getAdapter();
        if (adapter != null) {
            int currentPosition = getCurrentPosition() + 1;
            if (currentPosition < adapter.getItemCount()) {
                smoothScrollToPosition(currentPosition);
            }
        }
    }

    public final void scrollToPrevious() {
        int currentPosition = getCurrentPosition();
        if (currentPosition > 0) {
            smoothScrollToPosition(currentPosition - 1);
        }
    }

    public final int getCurrentItem() {
        int currentPosition = getCurrentPosition();
        return currentPosition == -1 ? 0 : currentPosition;
    }

    @Override // androidx.recyclerview.widget.RecyclerView, android.view.ViewGroup, android.view.View
    public final void onMeasure(int widthSpec, int heightSpec) {
        // 1073741824 is MeasureSpec.EXACTLY, so the parent's height spec is replaced by
        // recyclerHeight while the width spec passes through unchanged.
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(this.recyclerHeight, 1073741824));
    }

    public ArtworkSampleRecyclerView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.snapHelper.attachToRecyclerView(this);
        Uri sourceUri = AppState.videoUri;
        boolean isLandscape = false;
        SampleInfo sampleInfo = AppState.exportSettings;
        int width = sampleInfo.width;
        int height = sampleInfo.height;
        int diff = width - height;
        // Treat clearly wider-than-tall samples as landscape
        if (diff > 0 && (float) diff / height > 0.18f) {
            isLandscape = true;
        }
        // Example: 1920x1080 gives 840 / 1080 ≈ 0.78 > 0.18, so landscape and 0.54; 1200x1080
        // gives ≈ 0.11, so portrait and 0.57; square or taller samples never pass diff > 0.
        double heightRatio = isLandscape ? 0.54d : 0.57d;
        int screenHeight = ScreenUtils.getScreenHeight(context);
        // For a 2400 px screen this gives 1296 px in landscape and 1368 px in portrait; the cast
        // truncates.
        this.recyclerHeight = (int) (screenHeight * heightRatio);
        String sb = "screenHeight:" + screenHeight + " isLandscape:" + isLandscape + " recvHeight:" + this.recyclerHeight;
        Logger logger = Logger.logger;
        AppUtils.logInfo("EllaVanPage", sb);
    }

    public ArtworkSampleRecyclerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }
}
