/*
 * Parcelable record of a picked item: its content URI, the path of its local file, and the file
 * name taken from that path. Equality and hash code use path alone, so two records with different
 * URIs but the same path are equal. Only uri and path are written to the parcel, in that order.
 */
package com.synonex.videoinspector.photopick.internal.collector;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import photoselection.PickedMediaCreator;

import app.util2.ObjectUtil;

public final class PickedMedia implements Parcelable {
   public static final PickedMediaCreator CREATOR = new PickedMediaCreator();
   public final Uri uri;
   /**
    * Not final: MediaItemOnPicked.setFilePath overwrites it, which changes equals and hashCode,
    * while name keeps the file name taken at construction.
    */
   public String path;
   /** The picked file's name, from its local copy ("" when there is none). */
   public final String name;

   public PickedMedia(Uri uri, String tempFile) {
      this.uri = uri;
      this.path = tempFile;
      this.name = tempFile == null ? "" : new java.io.File(tempFile).getName();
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

         Class thisClass = PickedMedia.class;
         if (!ObjectUtil.areEqual(thisClass, otherClass)) {
            return false;
         } else {
            PickedMedia oth = (PickedMedia)other;
            return ObjectUtil.areEqual(this.path, oth.path);
         }
      }
   }

   @Override
   public int hashCode() {
      return this.path.hashCode();
   }

   @Override
   public String toString() {
      return "PickedMedia(uri=" + this.uri + ", file='" + this.path + "')";
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeParcelable(this.uri, flags);
      dest.writeString(this.path);
   }

   @Override
   public int describeContents() {
      return 0;
   }
}
