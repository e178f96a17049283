/*
 * Sets up a speed-view GIF presenter. initPresenter gives the descriptor a preloader tied to the
 * host activity's lifecycle scope. It then wraps the descriptor, the child GIF view, the activity
 * and this view in a SpeedPositionLoader, and binds that loader to the GIF view with the caller's
 * lifecycle, seek bar and config.
 */
package com.synonex.videoinspector.norsadex;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.gif.GifPhotoView;
import com.synonex.videoinspector.gif.GifPresentView;

import app.gif.decoder.GifPreloader;

import gif.parse.GifDescriptor;

import repeat.PlayerConfig;

import app.jallerio.SliderDrawer;

import norsadex.SpeedPositionLoader;

public final class GifPresentViewForSpeed extends GifPresentView {
    public GifPresentViewForSpeed(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public final void initPresenter(
            GifDescriptor descriptor,
            Lifecycle lifecycle,
            SeekBar progressBar,
            PlayerConfig config,
            SliderDrawer sliderDrawer) {
        // The cast means this view only works inside a GifNorsaDexActivity; any other host
        // context throws ClassCastException.
        GifNorsaDexActivity gifFrameActivity = (GifNorsaDexActivity) getContext();
        // The preloader is stored on the descriptor before the loader is built from that same
        // descriptor, and it runs in the activity's scope rather than the passed lifecycle.
        descriptor.graphicControl =
                new GifPreloader(LifecycleOwnerKt.getLifecycleScope(gifFrameActivity), descriptor);

        GifPhotoView gifPhotoView = findViewById(R.id.gifView);
        SpeedPositionLoader gdp = new SpeedPositionLoader(descriptor, gifPhotoView, gifFrameActivity, this);
        gifPhotoView.bindGifDrawable(gdp, lifecycle, progressBar, config);
    }
}
