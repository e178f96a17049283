/*
 * Parcelable description of one media album: its id, date added, cover image URI, an isAll flag,
 * display name and item count. Two albums are equal when both are of class Album and their ids
 * match. The other fields, including the mutable count, play no part in equals or hashCode, so
 * updating count keeps an album's place in hash-based collections.
 */
package com.synonex.videoinspector.photopick.internal.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import selector.AlbumCreator;

import app.util2.ObjectUtil;

public final class Album implements Parcelable {
   public static final AlbumCreator CREATOR = new AlbumCreator();
   public final long id;
   public final long dateAdded;
   public final Uri coverUri;
   public final boolean isAll;
   public final String albumName;
   public int count;

   public Album(long id, long dateAdded, Uri coverUri, boolean isAll, String albumName, int count) {
      this.id = id;
      this.dateAdded = dateAdded;
      this.coverUri = coverUri;
      this.isAll = isAll;
      this.albumName = albumName;
      this.count = count;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         Class otherClass;
         if (other != null) {
            otherClass = other.getClass();
         } else {
            otherClass = null;
         }

         Class thisClass = Album.class;
         if (!ObjectUtil.areEqual(thisClass, otherClass)) {
            return false;
         } else {
            Album oth = (Album)other;
            return this.id == oth.id;
         }
      }
   }

   @Override
   public int hashCode() {
      return Long.hashCode(this.id);
   }

   @Override
   public String toString() {
      return "Album(id=" + this.id + ", coverUri=" + this.coverUri + ", albumName=" + this.albumName + ", count=" + this.count + ")";
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeLong(this.id);
      dest.writeLong(this.dateAdded);
      // The cover URI is written with flags 0, not with the flags passed in.
      dest.writeParcelable(this.coverUri, 0);
      dest.writeInt((int)(this.isAll ? 1L : 0L));
      dest.writeString(this.albumName);
      dest.writeInt(this.count);
   }

   @Override
   public int describeContents() {
      return 0;
   }
}
