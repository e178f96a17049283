/*
 * Builds a preview-pager page for an ad item: it keeps the media item, tags its log output with
 * the item's id, and from construction observes the view model's preview state through handlers
 * bound to this fragment.
 */
package com.synonex.videoinspector.photopick.ui;

import androidx.lifecycle.LiveData;

import com.synonex.videoinspector.ads.draw.BaseDrawAdFragment;
import com.synonex.videoinspector.photopick.internal.entity.MediaItem;
import com.synonex.videoinspector.photopick.internal.vm.PreviewViewModel;

import app.norlavo.convert.ViewEventHandler;

import app.artwork.ObserverCallbackAdapter;

import app.preview.PreviewItemAction;

public final class DrawAdFragment extends BaseDrawAdFragment {
    public final MediaItem mediaItem;

    public DrawAdFragment(MediaItem mediaItem, PreviewViewModel viewModel, PreviewItemAction itemAction) {
        super(itemAction);
        this.mediaItem = mediaItem;
        this.logTag = "DrawAdFragment" + mediaItem.id;
        LiveData previewState = viewModel.previewState;
        ViewEventHandler stateHandler = new ViewEventHandler(7, this);
        // With the fragment as owner, LiveData delivers nothing until the fragment is started and
        // drops the observer when it is destroyed.
        previewState.observe(this, new ObserverCallbackAdapter(5, stateHandler));
    }
}
