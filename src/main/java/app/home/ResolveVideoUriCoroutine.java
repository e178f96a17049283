/*
 * Coroutine body that turns a picked uri into a file uri when it resolves to a video file. It
 * queries the uri's path, passes the uri and the path to UriFileStore.resolveFile, and returns
 * Uri.fromFile of the resolved file only when the pair's second part is MediaKind.VIDEO. Every
 * other outcome returns null, so callers must handle a null result. create does not keep the scope
 * value; it copies only the controller and the uri.
 */
package app.home;

import android.net.Uri;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.lambdas.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.media.MediaKind;
import app.media.UriFileStore;
import app.util2.ResultKt;
import com.synonex.videoinspector.activity.MainActivity;

import java.io.File;
import java.util.LinkedHashMap;

public final class ResolveVideoUriCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ScreenRecordController controller;
   public final Uri uri;

   public ResolveVideoUriCoroutine(ScreenRecordController controller, Uri uri, Continuation completion) {
      super(2, completion);
      this.controller = controller;
      this.uri = uri;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ResolveVideoUriCoroutine(this.controller, this.uri, completion);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((ResolveVideoUriCoroutine)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      LinkedHashMap uriToFile = UriFileStore.uriToFile;
      MainActivity activity = this.controller.activity;
      Uri uri = this.uri;
      Pair resolved = UriFileStore.resolveFile(activity, uri, CoroutineLauncher.queryPath(activity, uri));
      Uri fileUri = null;
      // A null pair or a non-video kind leaves fileUri null.
      if (resolved != null) {
         MediaKind video = MediaKind.VIDEO;
         if (resolved.getSecond() == video) {
            fileUri = Uri.fromFile((File)resolved.getFirst());
         }
      }

      return fileUri;
   }
}
