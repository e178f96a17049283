/*
 * Parcelable record of a produced media file held as an optional Uri and an optional File, with
 * the follow-up operations: deleting it, resolving a filesystem path and sending it to other apps.
 * Sharing needs both fields set, checked by hasUriAndFile, and shows a toast otherwise. Each share
 * path replaces a uri that resolves to a local file with one from Closeables.getUriForFile before
 * adding it to an ACTION_SEND intent, and isContentUri decides whether deletion and path lookup
 * use the uri or the File.
 */
package com.synonex.videoinspector.gif;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.coroutines.Continuation;

import app.common.StringFormat;

import app.gif2.MakeFileCreator;

import app.logging.LogWriter;

import app.lambdas.CoroutineLauncher;

import app.media.Closeables;
import app.media.FileUtil;
import app.media.Logger;
import app.media.MediaKind;

import app.media.loader.UriFileResolver;

import app.qqshare.ActivityResultHandler;

import app.util2.AppUtils;
import app.util2.ObjectUtil;

import com.synonex.videoinspector.activity.BaseResPickActivity;
import com.synonex.videoinspector.base.BaseActivityKt;
import com.synonex.videoinspector.openapp.ShareFileUtil$shareQQ2$1;
import com.synonex.videoinspector.openapp.ShareFileUtil$shareWeChat2$1;
import com.synonex.videoinspector.utils.ShareFileContract;

import java.io.File;

public final class MakeFile implements Parcelable {
   /**
    * writeToParcel writes uri and then file, so MakeFileCreator must read them back in that order.
    */
   public static final MakeFileCreator CREATOR = new MakeFileCreator();
   public final Uri uri;
   public final File file;

   public MakeFile(Uri uri, File file) {
      this.uri = uri;
      this.file = file;
   }

   public final Object deleteSource(BaseActivityKt activity, Continuation continuation) {
      boolean contentUri = this.isContentUri();
      Uri uri = this.uri;
      if(contentUri) {
         return FileUtil.deleteUri(activity, uri, continuation);
      }

      File file = this.file;
      boolean fileDeleted = file != null ? file.delete() : false;
      if(uri != null) {
         File uriFile = UriFileResolver.toFile(uri);
         return uriFile != null && uriFile.delete() || fileDeleted && uri.equals(Uri.fromFile(file));
      }

      return fileDeleted;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   public final boolean hasUriAndFile() {
      boolean result;
      if(this.uri != null && this.file != null) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * Compares the scheme exactly with content, so a null uri or one without a scheme gives false.
    */
   public final boolean isContentUri() {
      boolean result;
      Uri uri = this.uri;
      if(uri != null) {
         result = ObjectUtil.equal(uri.getScheme(), "content");
      } else {
         result = false;
      }

      return result;
   }

   /**
    * Prefers the path queried for a content uri; a null or empty result, or a non-content uri,
    * falls back to the File's absolute path, and the result is null when the File is absent too.
    */
   public final String resolvePath(BaseActivityKt activity) {
      String path;
      if(this.isContentUri()) {
         path = CoroutineLauncher.queryPath(activity, this.uri);
         String message = StringFormat.concat("final file path:", path);
         LogWriter logWriter = Logger.logger;
         AppUtils.log("MakeFile", message);
      } else {
         path = null;
      }

      if(path == null || path.length() == 0) {
         File file = this.file;
         if(file != null) {
            path = file.getAbsolutePath();
         } else {
            path = null;
         }
      }

      return path;
   }

   public final void shareGeneric(BaseActivityKt activity, int titleRes, MediaKind kind) {
      if(this.hasUriAndFile()) {
         int flag = BaseActivityKt.DEFAULT_FLAG;
         Uri shareUri = this.uri;
         // A uri that resolves to a local file is replaced by the uri getUriForFile returns for
         // it; other uris are sent unchanged.
         File localFile = UriFileResolver.toFile(shareUri);
         if(localFile != null) {
            shareUri = Closeables.getUriForFile(activity, localFile);
         }

         String title = activity.getString(titleRes);
         Intent intent = new Intent();
         intent.setAction("android.intent.action.SEND");
         intent.setType(kind.mimeType);
         intent.putExtra("android.intent.extra.STREAM", shareUri);
         // 268435456 is FLAG_ACTIVITY_NEW_TASK.
         intent.setFlags(268435456);
         AppUtils.launchIntent(activity, new ShareFileContract(intent, title), null, new ActivityResultHandler(3));
      } else {
         activity.showToast(2131820878);
      }
   }

   public final void shareToQQ(BaseActivityKt activity, MediaKind kind) {
      if(this.hasUriAndFile()) {
         Intent intent = new Intent();
         // Names one fixed package and activity directly rather than leaving the target to the
         // system.
         intent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
         intent.addCategory("android.intent.category.DEFAULT");
         intent.setAction("android.intent.action.SEND");
         intent.setType(kind.mimeType);
         int flag = BaseActivityKt.DEFAULT_FLAG;
         Uri shareUri = this.uri;
         File localFile = UriFileResolver.toFile(shareUri);
         if(localFile != null) {
            shareUri = Closeables.getUriForFile(activity, localFile);
         }

         intent.putExtra("android.intent.extra.STREAM", shareUri);
         // 268468225 combines FLAG_ACTIVITY_NEW_TASK, FLAG_ACTIVITY_CLEAR_TASK and
         // FLAG_GRANT_READ_URI_PERMISSION, the last letting the receiver read the stream uri.
         intent.setFlags(268468225);
         AppUtils.launchIntent(activity, new ShareFileUtil$shareQQ2$1(intent), null, new ActivityResultHandler(1));
      } else {
         activity.showToast(2131820878);
      }
   }

   public final void shareToWeChat(BaseActivityKt activity, boolean toTimeline, MediaKind kind) {
      if(this.hasUriAndFile()) {
         Intent intent = new Intent();
         String className;
         // toTimeline picks between two activities of the same target package.
         if(toTimeline) {
            className = "com.tencent.mm.ui.tools.ShareToTimeLineUI";
         } else {
            className = "com.tencent.mm.ui.tools.ShareImgUI";
         }

         intent.setComponent(new ComponentName("com.tencent.mm", className));
         intent.addCategory("android.intent.category.DEFAULT");
         intent.setAction("android.intent.action.SEND");
         int flag = BaseActivityKt.DEFAULT_FLAG;
         Uri shareUri = this.uri;
         File localFile = UriFileResolver.toFile(shareUri);
         if(localFile != null) {
            shareUri = Closeables.getUriForFile(activity, localFile);
         }

         intent.putExtra("android.intent.extra.STREAM", shareUri);
         intent.setType(kind.mimeType);
         intent.setFlags(268468225);
         AppUtils.launchIntent(activity, new ShareFileUtil$shareWeChat2$1(intent), null, new ActivityResultHandler(0));
      } else {
         activity.showToast(2131820878);
      }
   }

   @Override
   public String toString() {
      return "MakeFile(uri=" + this.uri + ", file=" + this.file + ")";
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      // The uri is written in its Parcelable form and the file by Java serialization.
      parcel.writeParcelable(this.uri, flags);
      parcel.writeSerializable(this.file);
   }
}
