/*
 * Sets up playback for the snippet screen through initPresenter. A FrameSourceAdapter built from
 * the host extract-frames activity and the descriptor is kept in gif. A SpecificFramePreviewer
 * over the descriptor, the gifView child and that adapter is kept in gifDrawable and bound to the
 * child with the given lifecycle, seek bar and config. Both getters return these instances, or
 * null before initPresenter runs.
 */
package com.synonex.videoinspector.snippet;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.lifecycle.Lifecycle;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.gif.GifPhotoView;
import com.synonex.videoinspector.gif.GifPresentView;
import com.synonex.videoinspector.reverse.BaseExtractFramesActivity;

import gif.snippet.SpecificFramePreviewer;
import gif.snippet.FrameSourceAdapter;

import app.jallerio.SliderDrawer;

import gif.parse.GifDescriptor;

import repeat.PlayerConfig;

public final class GifPresentViewForSnippet extends GifPresentView {
    public FrameSourceAdapter gif;
    public SpecificFramePreviewer gifDrawable;

    public GifPresentViewForSnippet(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    @Override
    public final void initPresenter(GifDescriptor gifDescriptor, Lifecycle lifecycle, SeekBar seekBar, PlayerConfig playerConfig, SliderDrawer sliderDrawer) {
        // The view's context must be a BaseExtractFramesActivity or a subclass of it, or this cast
        // throws ClassCastException.
        BaseExtractFramesActivity baseExtractFramesActivity = (BaseExtractFramesActivity) getContext();
        FrameSourceAdapter frameSourceAdapter = new FrameSourceAdapter(baseExtractFramesActivity, gifDescriptor);
        this.gif = frameSourceAdapter;
        GifPhotoView gifPhotoView = (GifPhotoView) findViewById(R.id.gifView);
        // The previewer receives the same adapter stored in gif, so both getters refer to the
        // objects wired together here.
        SpecificFramePreviewer specificFramePreviewer = new SpecificFramePreviewer(baseExtractFramesActivity, gifDescriptor, gifPhotoView, frameSourceAdapter);
        this.gifDrawable = specificFramePreviewer;
        // gifDrawable is assigned before binding, so the field is already set when bindGifDrawable
        // is called.
        gifPhotoView.bindGifDrawable(specificFramePreviewer, lifecycle, seekBar, playerConfig);
    }

    public final FrameSourceAdapter getGif() {
        return this.gif;
    }

    public final SpecificFramePreviewer getGifDrawable() {
        return this.gifDrawable;
    }
}
