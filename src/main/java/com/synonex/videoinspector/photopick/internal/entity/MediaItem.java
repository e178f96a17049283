/*
 * Represents one image or video row and turns it into a PickedMedia for the picker result.
 * resolvePath fills a missing file path through CoroutineLauncher.queryPath, querying the images
 * or the video content URI first and falling back to the other. isGif and isVideo check the MIME
 * type, then the extension of that resolved path. Subclasses override the URI builders and path
 * accessors.
 */
package com.synonex.videoinspector.photopick.internal.entity;

import android.content.ContentUris;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.synonex.videoinspector.photopick.internal.collector.PickedMedia;

import java.io.File;
import java.util.Locale;

import activityresult.AppContext;

import app.lambdas.CoroutineLauncher;

import app.media.MediaKind;

import selector.MediaItemCreator;
import selector.SelectorSpec;

import app.text.StringSearchUtil;

import app.util2.ObjectUtil;

/**
 * A MediaStore row for an image or a video. filePath may start empty and is filled lazily by
 * resolvePath. aboveAd, position, columnIndex and pathResolved are not written to the parcel.
 */
public class MediaItem implements Parcelable {
   public final long id;
   public final String mimeType;
   public String filePath;
   public final long size;
   public final String volumeName;
   public final long duration;
   /** True for the grid row directly above an ad row. */
   public boolean aboveAd;
   public long position;
   /** 1-based grid column, set when the list is laid out. */
   public int columnIndex;
   public boolean pathResolved;
   public static final MediaItemCreator CREATOR = new MediaItemCreator();

   public MediaItem(long id, String mimeType, String filePath, long size, String volumeName, long duration) {
      this.id = id;
      this.mimeType = mimeType;
      this.filePath = filePath;
      this.size = size;
      this.volumeName = volumeName;
      this.duration = duration;
   }

   /**
    * Returns null when the id is zero or less or no path resolves. When both kinds may be
    * selected, it also returns null if neither the image nor the video URI maps to that path.
    * SelectorSpec.hasVideo decides which table is queried first.
    */
   public final PickedMedia toPickedMedia() {
      if (this.id <= 0L) {
         return null;
      }
      boolean preferVideo = SelectorSpec.hasVideo;
      boolean preferImage = !preferVideo;
      String path = this.resolvePath(preferImage);
      if (path == null || path.length() == 0) {
         return null;
      }
      Uri uri;
      if (preferVideo && SelectorSpec.hasImageOrGif()) {
         // The item may be either kind: keep the URI whose resolved path matches.
         uri = this.getImageUri();
         AppContext appContext = AppContext.instance;
         if (!ObjectUtil.areEqual(CoroutineLauncher.queryPath(appContext.context, uri), path)) {
            uri = this.getVideoUri();
            if (!ObjectUtil.areEqual(CoroutineLauncher.queryPath(appContext.context, uri), path)) {
               return null;
            }
         }
      } else if (preferImage) {
         uri = this.getImageUri();
      } else {
         uri = this.getVideoUri();
      }
      return new PickedMedia(uri, path);
   }

   public String getFilePath() {
      return this.filePath;
   }

   /**
    * The MIME type decides first. Otherwise the path is resolved, images first, and the text after
    * its last '.' is compared case-insensitively: "a/b.GIF" gives true, while a path with no dot
    * gives an empty extension and false.
    */
   public boolean isGif() {
      if (this.mimeType != null && ObjectUtil.areEqual(this.mimeType, MediaKind.GIF.mimeType)) {
         return true;
      }

      String path = this.resolvePath(true);
      String extension = path != null ? StringSearchUtil.substringAfterLast(path, '.', "").toLowerCase(Locale.ROOT) : null;
      return ObjectUtil.areEqual(extension, "gif");
   }

   /**
    * A MIME type starting with "video/" is enough. Otherwise the path is resolved, video first,
    * and matched against a fixed extension list: "/x/CLIP.MOV" lowers to ".mov" and gives true. A
    * null MIME type with an unlisted ending gives false.
    */
   public boolean isVideo() {
      boolean isVideo = false;
      if (this.mimeType == null ? false : this.mimeType.startsWith("video/")) {
         return true;
      }

      String path = this.resolvePath(false);
      if (path != null && path.length() != 0 && !TextUtils.isEmpty(path)) {
         String lower = path.toLowerCase(Locale.ROOT);
         if (lower.endsWith(".mp4") || lower.endsWith(".mkv") || lower.endsWith(".webm") || lower.endsWith(".wmv")
                 || lower.endsWith(".avi") || lower.endsWith(".flv") || lower.endsWith(".3gp") || lower.endsWith(".ts")
                 || lower.endsWith(".m3u8") || lower.endsWith(".mov") || lower.endsWith(".mpg")) {
            isVideo = true;
         }
      }

      return isVideo;
   }

   public void setFilePath(File file) {
      this.filePath = file.getAbsolutePath();
   }

   /**
    * Queries only if the path has not been resolved before, the id is positive, and filePath is
    * null or empty. pathResolved is set even when nothing is found, so this method does not query
    * again and later calls return the cached null or empty value.
    */
   public final String resolvePath(boolean preferImage) {
      Uri uri;
      if (!this.pathResolved && this.id > 0L && (this.filePath == null || this.filePath.length() == 0)) {
         if (preferImage) {
            uri = this.getImageUri();
            this.filePath = CoroutineLauncher.queryPath(AppContext.instance.context, uri);
            if (this.filePath == null || this.filePath.length() == 0) {
               uri = this.getVideoUri();
               this.filePath = CoroutineLauncher.queryPath(AppContext.instance.context, uri);
            }
         } else {
            uri = this.getVideoUri();
            this.filePath = CoroutineLauncher.queryPath(AppContext.instance.context, uri);
            if (this.filePath == null || this.filePath.length() == 0) {
               uri = this.getImageUri();
               this.filePath = CoroutineLauncher.queryPath(AppContext.instance.context, uri);
            }
         }
      }

      this.pathResolved = true;
      return this.filePath;
   }

   /**
    * A null or empty volumeName falls back to "external". The id is appended to that volume's
    * images collection URI.
    */
   public Uri getImageUri() {
      String vol;
      if (this.volumeName != null) {
         vol = this.volumeName;
         if (vol.length() == 0) {
            vol = "external";
         }
      } else {
         vol = "external";
      }

      return ContentUris.withAppendedId(MediaStore.Images.Media.getContentUri(vol), this.id);
   }

   /**
    * Same volume fallback as getImageUri, but on the video collection.
    */
   public Uri getVideoUri() {
      String vol;
      if (this.volumeName != null) {
         vol = this.volumeName;
         if (vol.length() == 0) {
            vol = "external";
         }
      } else {
         vol = "external";
      }

      return ContentUris.withAppendedId(MediaStore.Video.Media.getContentUri(vol), this.id);
   }

   /**
    * Uses instanceof, so a MediaItemOnPicked can equal a plain MediaItem with the same id and
    * filePath. Because resolvePath can fill filePath later, equality and hash code may change
    * after a lookup.
    */
   @Override
   public final boolean equals(Object obj) {
      if (!(obj instanceof MediaItem)) {
         return false;
      } else {
         MediaItem that = (MediaItem)obj;
         long otherId = that.id;
         return this.id == otherId && ObjectUtil.areEqual(this.filePath, that.filePath);
      }
   }

   /**
    * A null path leaves just Long.hashCode(id) + 31.
    */
   @Override
   public final int hashCode() {
      int result = Long.hashCode(this.id) + 31;
      String path = this.filePath;
      if (path != null) {
         result = 31 * result + path.hashCode();
      }

      return result;
   }

   public final String describe() {
      return "MediaItem(id=" + this.id + ", mineType=" + this.mimeType + ", filePath=" + this.filePath + ", position=" + this.position + ")";
   }

   @Override
   public final String toString() {
      return "MediaItem(id=" + this.id + ", mineType=" + this.mimeType + ", filePath=" + this.filePath + ", volumeName=" + this.volumeName + ", size=" + this.size + ", duration=" + this.duration + ")";
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      dest.writeLong(this.id);
      dest.writeString(this.mimeType);
      dest.writeString(this.filePath);
      dest.writeLong(this.size);
      dest.writeString(this.volumeName);
      dest.writeLong(this.duration);
   }

   @Override
   public final int describeContents() {
      return 0;
   }
}
