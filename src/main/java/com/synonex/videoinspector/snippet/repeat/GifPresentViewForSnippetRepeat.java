/*
 * Hosts the GIF preview for the snippet-repeat screen: initPresenter builds a SnippetFrameTimer
 * from the descriptor, wraps it and the gifView child in a SpecificFramePreviewer, and hands that
 * drawable to the photo view along with the lifecycle, seek bar and player config. The timer and
 * drawable are kept in public fields so other code can reach them, and both stay null until
 * initPresenter runs.
 */
package com.synonex.videoinspector.snippet.repeat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.lifecycle.Lifecycle;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.gif.GifPhotoView;
import com.synonex.videoinspector.gif.GifPresentView;

import gif.snippet.SpecificFramePreviewer;
import gif.parse.GifDescriptor;
import repeat.PlayerConfig;
import app.gif.repeat.SnippetFrameTimer;
import app.jallerio.SliderDrawer;

public final class GifPresentViewForSnippetRepeat extends GifPresentView {
   public SnippetFrameTimer gif;
   public SpecificFramePreviewer gifDrawable;

   public final SpecificFramePreviewer getGifDrawable() {
      return this.gifDrawable;
   }

   public final SnippetFrameTimer getGif() {
      return this.gif;
   }

   public GifPresentViewForSnippetRepeat(Context context, AttributeSet attributeSet) {
      super(context, attributeSet, 0);
   }

   @Override
   public final void initPresenter(GifDescriptor gifDescriptor, Lifecycle lifecycle, SeekBar seekBar, PlayerConfig configuration, SliderDrawer drawer) {
      // The cast requires the view's context to be the GifSnippetRepeatActivity itself; any other
      // context throws ClassCastException.
      GifSnippetRepeatActivity activity = (GifSnippetRepeatActivity)this.getContext();
      SnippetFrameTimer timer = new SnippetFrameTimer(activity, gifDescriptor);
      this.gif = timer;
      GifPhotoView photoView = (GifPhotoView)this.findViewById(R.id.gifView);
      SpecificFramePreviewer drawable = new SpecificFramePreviewer(activity, gifDescriptor, photoView, timer);
      this.gifDrawable = drawable;
      photoView.bindGifDrawable(drawable, lifecycle, seekBar, configuration);
   }
}
