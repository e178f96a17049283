/*
 * Grid cell holder for image items. bindItem hands the item's image URI and id to the adapter's
 * thumbnail loader and passes the GIF flag along with the indicator view. While attached, the
 * holder observes the activity view model's selectionChanged and reshades its cell from the item's
 * position in SelectionManager. onAttach and onDetach must pair up, so that the observer is
 * removed when the cell leaves the window.
 */
package com.synonex.videoinspector.photopick.ui.vh;

import android.view.View;

import androidx.lifecycle.Observer;

import com.bumptech.glide.d_2;
import com.synonex.videoinspector.photopick.internal.entity.MediaItem;
import com.synonex.videoinspector.photopick.ui.YImageMainActivity;
import com.synonex.videoinspector.photopick.ui.adapter.ImageListAdapter;
import com.synonex.videoinspector.photopick.ui.widget.GridMediaItem;
import com.synonex.videoinspector.view.BindableViewHolder;

import photoselection.SelectionManager;

import java.util.LinkedHashSet;

public class ImageViewHolder extends BindableViewHolder implements Observer {
  public final YImageMainActivity activity;
  public final ImageListAdapter adapter;
  public final GridMediaItem mediaView;
  public MediaItem mediaItem;

  public ImageViewHolder(YImageMainActivity activity, View view, ImageListAdapter adapter) {
    super(view);
    this.activity = activity;
    this.adapter = adapter;
    this.mediaView = (GridMediaItem) view;
  }

  @Override
  public final void onAttach() {
    activity.getViewModel().selectionChanged.observe(activity, this);
  }

  @Override
  public final void onDetach() {
    activity.getViewModel().selectionChanged.removeObserver(this);
  }

  public void bindItem(MediaItem mediaItem) {
    GridMediaItem gridMediaItem = mediaView;
    d_2.M(gridMediaItem.getGifIndicator$app_commMrktArmeabi_v7aWithadRelease(), mediaItem.isGif());
    // VideoViewHolder passes true for this last argument and a video URI instead of an image URI.
    adapter.thumbnailLoader.loadInto(
        gridMediaItem.getMediaThumb$app_commMrktArmeabi_v7aWithadRelease(), mediaItem.getImageUri(),
        mediaItem.id, false);
  }

  @Override
  public final void onChanged(Object obj) {
    // The notification carries no data; only the current mediaItem and its index in
    // SelectionManager decide the redraw.
    Void value = (Void) obj;
    LinkedHashSet accessorySnapshot = SelectionManager.selectedMedia;
    MediaItem mediaItem = this.mediaItem;
    // Until mediaItem is assigned, a selection change leaves the cell untouched.
    if (mediaItem != null) {
      int indexOf = SelectionManager.indexOf(mediaItem);
      mediaView.refreshShader(indexOf);
    }
  }
}
