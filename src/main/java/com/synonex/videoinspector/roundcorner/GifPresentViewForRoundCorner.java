/*
 * Sets up rounded-corner GIF playback through initPresenter. It attaches a preloader, tied to the
 * host activity's lifecycle scope, to the descriptor. It builds a RoundedGifDrawable over the
 * descriptor, the gifView child, the activity and this view, and installs a fit-scale listener
 * sized from a density-scaled margin. The drawable is then bound with the given lifecycle, seek
 * bar and config, and kept for the getter.
 */
package com.synonex.videoinspector.roundcorner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;

import app.roundcorner.RoundedGifDrawable;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.gif.GifPhotoView;
import com.synonex.videoinspector.gif.GifPresentView;

import app.jallerio.SliderDrawer;

import oc.ScaleAdjust;

import activityresult.AppContext;

import app.gif.decoder.GifPreloader;

import gif.parse.GifDescriptor;

import repeat.PlayerConfig;

public final class GifPresentViewForRoundCorner extends GifPresentView {
    public RoundedGifDrawable artDrawable;

    public GifPresentViewForRoundCorner(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    /**
     * Returns null until initPresenter has run.
     */
    public final RoundedGifDrawable getArtDrawable$app_commMrktArmeabi_v7aWithadRelease() {
        return this.artDrawable;
    }

    @Override
    public final void initPresenter(GifDescriptor gifDescriptor, Lifecycle lifecycle, SeekBar seekBar, PlayerConfig playerConfig, SliderDrawer sliderDrawer) {
        // The view's context must be a GifRoundCornerActivity, or this cast throws
        // ClassCastException.
        GifRoundCornerActivity gifRoundCornerActivity = (GifRoundCornerActivity) getContext();
        gifDescriptor.graphicControl = new GifPreloader(LifecycleOwnerKt.getLifecycleScope(gifRoundCornerActivity), gifDescriptor);
        GifPhotoView gifPhotoView = (GifPhotoView) findViewById(R.id.gifView);
        RoundedGifDrawable roundedGifDrawable = new RoundedGifDrawable(gifDescriptor, gifPhotoView, gifRoundCornerActivity, this);
        // Converts 20 density-independent pixels to pixels using the app-wide context rather than
        // this view's context. At density 2.75 that gives (int)55.0 = 55, and any fraction is
        // truncated.
        int dimension = (int) (20 * AppContext.instance.context.getResources().getDisplayMetrics().density);
        // The listener is installed before bindGifDrawable, so it is already set when the drawable
        // is bound.
        gifPhotoView.setOnAcceptFitScaleListener(new ScaleAdjust(dimension));
        gifPhotoView.bindGifDrawable(roundedGifDrawable, lifecycle, seekBar, playerConfig);
        this.artDrawable = roundedGifDrawable;
    }
}
