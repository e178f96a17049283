/*
 * Coroutine body that checks whether the picked video was bought as a single purchase and, if it
 * was, shows the purchased notice. It resolves the uri to a path and hashes that path into a
 * preference id, using the uri string instead when no path is found. It then looks up the key
 * video_single_purchase followed by that id. A hit launches ShowContentCoroutine, which makes the
 * notice visible. create copies activity, uri and binding and keeps the scope; nothing in the body
 * suspends.
 */
package app.home;

import android.net.Uri;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.prefs.AppSettings;
import kotlin.Unit;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import app.config.ExecutorConfig;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.functions.Function2;
import app.lambdas.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.lambdas.Dispatchers;
import app.logging.LogWriter;
import app.media.Logger;
import app.util2.AppUtils;
import app.util2.ResultKt;
import com.synonex.videoinspector.activity.MainActivity;
import com.synonex.videoinspector.databinding.ActivityMainAlarmsBinding;

public final class PurchaseCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object scope;
   public final Uri uri;
   public final MainActivity activity;
   public final ActivityMainAlarmsBinding binding;

   public PurchaseCheckCoroutine(Continuation completion, MainActivity activity, Uri uri, ActivityMainAlarmsBinding binding) {
      super(2, completion);
      this.activity = activity;
      this.uri = uri;
      this.binding = binding;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      PurchaseCheckCoroutine coroutine = new PurchaseCheckCoroutine(completion, this.activity, this.uri, this.binding);
      coroutine.scope = value;
      return coroutine;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((PurchaseCheckCoroutine)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      MainActivity activity = this.activity;
      Uri uri = this.uri;
      String path = CoroutineLauncher.queryPath(activity, uri);
      int prefId;
      // A null or empty path falls back to the uri text, so a content uri with no resolvable file
      // path is keyed by hashId of its full string.
      if (path != null && path.length() != 0) {
         prefId = ResultKt.hashId(path);
      } else {
         prefId = ResultKt.hashId(uri.toString());
      }

      String message = "abs:" + path + " pref:" + prefId;
      LogWriter sink = Logger.sink;
      AppUtils.logInfo("HomeAlarms", message);
      AppSettings prefs = AppSettings.prefs;
      // Only the presence of the key matters; its stored value is not read.
      if (ExecutorConfig.getInstance().contains("video_single_purchase" + prefId)) {
         LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(activity);
         CoroutineDispatcher dispatcher = Dispatchers.DEFAULT;
         // ShowContentCoroutine runs on the main dispatcher inside the activity's lifecycle scope,
         // so the view change happens on the UI thread and is tied to the activity's lifetime.
         CoroutineLauncher.launch(lifecycleScope, MainDispatcherLoader.dispatcher, new ShowContentCoroutine(null, this.binding), 2);
         AppUtils.logInfo("HomeAlarms", "is single purchased");
      }

      return Unit.INSTANCE;
   }
}
