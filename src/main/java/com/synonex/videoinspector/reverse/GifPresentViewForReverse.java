/*
 * Sets up GIF playback for the reverse screen through initPresenter. A FrameDurationProvider built
 * from the host activity and the descriptor is stored in gif. It is then wrapped, together with
 * the gifView child, in a FrameDrawable that is bound to that child with the given lifecycle, seek
 * bar and config. No preloader is attached to the descriptor here.
 */
package com.synonex.videoinspector.reverse;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.lifecycle.Lifecycle;

import app.solbevel.FrameDurationProvider;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.gif.GifPhotoView;
import com.synonex.videoinspector.gif.GifPresentView;

import app.jallerio.SliderDrawer;

import app.beltalor.FrameDrawable;

import gif.parse.GifDescriptor;

import repeat.PlayerConfig;

public final class GifPresentViewForReverse extends GifPresentView {
    public FrameDurationProvider gif;

    public GifPresentViewForReverse(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    @Override
    public final void initPresenter(GifDescriptor gifDescriptor, Lifecycle lifecycle, SeekBar seekBar, PlayerConfig playerConfig, SliderDrawer sliderDrawer) {
        // The host context must be a SolbeVelActivity, or this cast throws.
        SolbeVelActivity solbeVelActivity = (SolbeVelActivity) getContext();
        // The same provider instance is both kept in gif and passed to the FrameDrawable, so
        // callers of getGif see the object the drawable uses.
        FrameDurationProvider frameDurationProvider = new FrameDurationProvider(solbeVelActivity, gifDescriptor);
        this.gif = frameDurationProvider;
        GifPhotoView gifPhotoView = (GifPhotoView) findViewById(R.id.gifView);
        gifPhotoView.bindGifDrawable(new FrameDrawable(solbeVelActivity, gifDescriptor, gifPhotoView, frameDurationProvider), lifecycle, seekBar, playerConfig);
    }

    /**
     * Returns null until initPresenter has run.
     */
    public final FrameDurationProvider getGif() {
        return this.gif;
    }
}
