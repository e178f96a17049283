/*
 * Coroutine body that copies a recorded video file into the device's shared video collection. It
 * picks the MediaStore video collection for the running Android version and inserts a record named
 * after the file with MIME type video/mp4. It then hands the file, the name and the new record uri
 * to GifMediaUtil.finishSave together with GallerySaveVideo.INSTANCE. The recorder supplies the
 * activity used as context; create copies recorder and file and keeps the scope.
 */
package app.home;

import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.media.GallerySaveVideo;
import app.media.GifMediaUtil;
import app.util2.ResultKt;
import com.synonex.videoinspector.activity.MainActivity;

import java.io.File;

public final class SaveVideoToGalleryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object scope;
   public final File file;
   public final ScreenRecorder recorder;

   public SaveVideoToGalleryCoroutine(Continuation completion, ScreenRecorder recorder, File file) {
      super(2, completion);
      this.recorder = recorder;
      this.file = file;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      SaveVideoToGalleryCoroutine coroutine = new SaveVideoToGalleryCoroutine(completion, this.recorder, this.file);
      coroutine.scope = value;
      return coroutine;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((SaveVideoToGalleryCoroutine)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      MainActivity activity = this.recorder.activity;
      File videoFile = this.file;
      String name = videoFile.getName();
      Uri collection;
      // From SDK 29 (Android 10) the collection is addressed by the volume name external_primary;
      // older versions use EXTERNAL_CONTENT_URI.
      if (Build.VERSION.SDK_INT >= 29) {
         collection = MediaStore.Video.Media.getContentUri("external_primary");
      } else {
         collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
      }

      Uri itemUri = GifMediaUtil.insertMediaRecord(activity, collection, name, "video/mp4", null);
      GifMediaUtil.finishSave(activity, videoFile, name, itemUri, GallerySaveVideo.INSTANCE);
      return Unit.INSTANCE;
   }
}
