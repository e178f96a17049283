/*
 * GIF preview view for the frame manager. initPresenter wraps the descriptor in a GifFrameAdapter
 * and a SpecificFramePreviewer, then binds that previewer to the GifPhotoView child with the given
 * lifecycle, seek bar and player config. Both fields stay null until initPresenter runs, and the
 * getters return them as they are.
 */
package com.synonex.videoinspector.pelsalor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.lifecycle.Lifecycle;

import com.synonex.videoinspector.gif.GifPhotoView;
import com.synonex.videoinspector.gif.GifPresentView;

import gif.snippet.SpecificFramePreviewer;

import app.pelsalor.GifFrameAdapter;

import app.solbevel.FrameSource;

import app.jallerio.SliderDrawer;

import gif.parse.GifDescriptor;

import repeat.PlayerConfig;

public final class GifPresentViewForFrmMgr extends GifPresentView {

  public GifFrameAdapter gif;
  public SpecificFramePreviewer gifDrawable;

  public GifPresentViewForFrmMgr(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
  }

  @Override
  public final void initPresenter(GifDescriptor gifDescriptor,
                                  Lifecycle lifecycle,
                                  SeekBar progressBar,
                                  PlayerConfig playerConfig,
                                  SliderDrawer sliderDrawable) {

    Context context = this.getContext();

    // The cast throws ClassCastException unless this view lives in a GifPelsaLorActivity.
    GifPelsaLorActivity activity = (GifPelsaLorActivity) context;
    // The same instance is handed to the previewer and returned by getGif as a FrameSource, so
    // both work on one adapter.
    gif = new GifFrameAdapter(activity, gifDescriptor);

    GifPhotoView gifView = this.findViewById(2131296711);
    gifDrawable = new SpecificFramePreviewer(activity, gifDescriptor, gifView, gif);
    gifView.bindGifDrawable(gifDrawable, lifecycle, progressBar, playerConfig);
  }

  public final FrameSource getGif() {
    return gif;
  }

  public final SpecificFramePreviewer getGifDrawable() {
    return gifDrawable;
  }

}
