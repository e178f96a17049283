package com.synonex.videoinspector.photopick.internal.entity;

import android.net.Uri;

import com.synonex.videoinspector.photopick.internal.collector.PickedMedia;

import java.io.File;

import app.media.MediaKind;

import app.util2.ObjectUtil;

/**
 * Wraps an already picked PickedMedia. kind alone decides isGif and isVideo, and both URI getters
 * return the picked URI.
 */
public final class MediaItemOnPicked extends MediaItem {
   public final PickedMedia picked;
   public MediaKind kind;

   public MediaItemOnPicked(long id, PickedMedia picked) {
      // The volume name is empty and size and duration are zero. Only id and path carry
      // information.
      super(id, null, picked.path, 0L, "", 0L);
      this.picked = picked;
   }

   @Override
   public boolean isGif() {
      return this.kind == MediaKind.GIF;
   }

   @Override
   public boolean isVideo() {
      return this.kind == MediaKind.VIDEO;
   }

   @Override
   public String getFilePath() {
      PickedMedia picked = this.picked;
      // A file URI yields its own path. Otherwise picked.path is returned, which setFilePath
      // updates instead of the inherited filePath.
      return ObjectUtil.areEqual(picked.uri.getScheme(), "file") ? picked.uri.getPath() : picked.path;
   }

   @Override
   public void setFilePath(File file) {
      this.picked.path = file.getAbsolutePath();
   }

   @Override
   public Uri getImageUri() {
      return this.picked.uri;
   }

   @Override
   public Uri getVideoUri() {
      return this.picked.uri;
   }
}
