/*
 * Sets up GIF playback for the re-art screen through initPresenter. It attaches a preloader, tied
 * to the host activity's lifecycle scope, to the descriptor. It then builds a GifReArtRenderer
 * over the descriptor, the gifView child, the activity and this view, and binds it to that child
 * with the given lifecycle, seek bar and config. The renderer is kept for the getter and stays
 * null until initPresenter runs.
 */
package com.synonex.videoinspector.reart;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.gif.GifPhotoView;
import com.synonex.videoinspector.gif.GifPresentView;

import gif.parse.GifDescriptor;

import repeat.PlayerConfig;

import app.jallerio.SliderDrawer;

import app.gif.decoder.GifPreloader;

import app.gif3.GifReArtRenderer;

public final class GifPresentViewForReArt extends GifPresentView {
    public GifReArtRenderer artDrawable;

    public GifPresentViewForReArt(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    @Override
    public final void initPresenter(GifDescriptor gifDescriptor, Lifecycle lifecycle, SeekBar seekBar, PlayerConfig playerConfig, SliderDrawer sliderDrawer) {
        // The view's context must be a GifReArtActivity, or this cast throws ClassCastException.
        GifReArtActivity gifReArtActivity = (GifReArtActivity) getContext();
        gifDescriptor.graphicControl = new GifPreloader(LifecycleOwnerKt.getLifecycleScope(gifReArtActivity), gifDescriptor);
        GifPhotoView gifPhotoView = (GifPhotoView) findViewById(R.id.gifView);
        GifReArtRenderer renderer = new GifReArtRenderer(gifDescriptor, gifPhotoView, gifReArtActivity, this);
        gifPhotoView.bindGifDrawable(renderer, lifecycle, seekBar, playerConfig);
        this.artDrawable = renderer;
    }

    public final GifReArtRenderer getArtDrawable$app_commMrktArmeabi_v7aWithadRelease() {
        return this.artDrawable;
    }
}
