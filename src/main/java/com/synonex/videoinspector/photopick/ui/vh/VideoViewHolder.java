/*
 * Video variant of ImageViewHolder. It keeps the parent's attach, detach and selection shading
 * unchanged and overrides only bindItem. That override loads the thumbnail from the item's video
 * URI with the last loader argument set to true, and then shows the item's duration on the cell.
 */
package com.synonex.videoinspector.photopick.ui.vh;

import android.view.View;

import com.bumptech.glide.d_2;
import com.synonex.videoinspector.photopick.internal.entity.MediaItem;
import com.synonex.videoinspector.photopick.ui.YImageMainActivity;
import com.synonex.videoinspector.photopick.ui.adapter.ImageListAdapter;
import com.synonex.videoinspector.photopick.ui.widget.GridMediaItem;

public final class VideoViewHolder extends ImageViewHolder {

  public VideoViewHolder(
      YImageMainActivity activity, View view, ImageListAdapter imageListAdapter) {
    super(activity, view, imageListAdapter);
  }

  @Override
  public final void bindItem(MediaItem mediaItem) {
    GridMediaItem gridMediaItem = mediaView;
    // The GIF indicator is handed to the helper without a flag, unlike the image path, which
    // passes isGif.
    d_2.A(gridMediaItem.getGifIndicator$app_commMrktArmeabi_v7aWithadRelease());
    adapter.thumbnailLoader.loadInto(
        gridMediaItem.getMediaThumb$app_commMrktArmeabi_v7aWithadRelease(), mediaItem.getVideoUri(),
        mediaItem.id, true);
    gridMediaItem.setVideoTime(mediaItem.duration);
  }
}
