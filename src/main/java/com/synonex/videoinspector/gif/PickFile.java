/*
 * Parcelable record of a picked file: its source uri, a lazily cached absolute path and a
 * temporary file used when no path can be found.
 */
package com.synonex.videoinspector.gif;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.gif2.PickFileCreator;

import app.lambdas.CoroutineLauncher;

import app.media.FileUtil;

import com.synonex.videoinspector.base.BaseActivityKt;

import java.io.File;

public class PickFile implements Parcelable {
   public static final PickFileCreator CREATOR = new PickFileCreator();
   /**
    * Not final: resolvePath stores the first non-empty queried path here so later calls skip the
    * query.
    */
   public String absolutePath;
   public final File tempFile;
   public final Uri uri;

   public PickFile(Uri uri, String absolutePath, File tempFile) {
      this.uri = uri;
      this.absolutePath = absolutePath;
      this.tempFile = tempFile;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   public String getDisplayPath(BaseActivityKt activity) {
      return FileUtil.INSTANCE.baseNameOf(this.resolvePath(activity));
   }

   /**
    * Example: with absolutePath null and a query returning /sdcard/a.gif, that path is cached and
    * returned; if the query gives null or empty, the temp file's path is returned uncached, so the
    * next call queries again.
    */
   public String resolvePath(Context context) {
      String path = this.absolutePath;
      if(path == null || path.length() == 0) {
         path = CoroutineLauncher.queryPath(context, this.uri);
         if(path != null && path.length() != 0) {
            this.absolutePath = path;
         } else {
            path = this.tempFile.getAbsolutePath();
         }
      }

      return path;
   }

   @Override
   public final String toString() {
      String path = this.absolutePath;
      return "PickFile(uri=" + this.uri + ", absolutePath=" + path + ", temp=" + this.tempFile + ")";
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // Written as uri, path, then temp file; PickFileCreator must read them in that order.
      parcel.writeParcelable(this.uri, flags);
      parcel.writeString(this.absolutePath);
      parcel.writeSerializable(this.tempFile);
   }
}
