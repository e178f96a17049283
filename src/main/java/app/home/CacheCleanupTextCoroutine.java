/*
 * Coroutine body that turns the home alarm area into a cache-cleanup prompt. It applies d_2.A to
 * the unfinished-work layout and hides the alarm container. It then logs the prompt text's
 * starting size, attaches a size-change listener, writes the cache size into the message and wires
 * the clean button. Only the activity and the preformatted cache-size string are captured. create
 * copies them into a fresh instance holding the scope, and invoke runs that instance's
 * invokeSuspend at once, which finishes in one pass without suspending.
 */
package app.home;

import androidx.media3.common.util.c_2;

import app.artwork.ClickHandler;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.logging.LogWriter;
import app.media.Logger;
import app.util2.AppUtils;
import app.util2.ResultKt;
import com.bumptech.glide.d_2;
import com.synonex.videoinspector.activity.MainActivity;
import com.synonex.videoinspector.databinding.ActivityMainAlarmsBinding;
import com.synonex.videoinspector.view.AutoResizeTextView;

public final class CacheCleanupTextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Scope handed to create; invokeSuspend does not read it.
    */
   public Object scope;
   public final String cacheSize;
   public final MainActivity activity;

   public CacheCleanupTextCoroutine(Continuation completion, MainActivity activity, String cacheSize) {
      super(2, completion);
      this.activity = activity;
      this.cacheSize = cacheSize;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      CacheCleanupTextCoroutine coroutine = new CacheCleanupTextCoroutine(completion, this.activity, this.cacheSize);
      coroutine.scope = value;
      return coroutine;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((CacheCleanupTextCoroutine)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      MainActivity activity = this.activity;
      ActivityMainAlarmsBinding binding = activity.getAlarmsBinding();
      d_2.A(binding.unfinishedLayout);
      // 4 is View.INVISIBLE, so the container keeps its layout space while hidden, unlike GONE.
      binding.alarmContainer.setVisibility(4);
      AutoResizeTextView alarmText = binding.cacheAlarmText;
      String sizeMessage = c_2.p("init textSize:", alarmText.getTextSize());
      LogWriter sink = Logger.sink;
      AppUtils.logInfo("HomeAlarms", sizeMessage);
      alarmText.setOnTextSizeChangedListener(new AlarmsBindingHolder(binding));
      // The message reads "You have <size> of production cache that can be cleaned up~"; cacheSize
      // is inserted exactly as given, e.g. "120MB" gives 您有 120MB 的制作缓存可清理～.
      alarmText.setText("您有 " + this.cacheSize + " 的制作缓存可清理～");
      // ClickHandler is built with selector 29, the activity and the binding, and that one handler
      // object is then attached to the clean button.
      ClickHandler clickHandler = new ClickHandler(29, activity, binding);
      d_2.o(binding.cacheCleanButton, clickHandler);
      return Unit.INSTANCE;
   }
}
