/*
 * Shows the "unfinished work" prompt on the main screen's alarm panel and wires its clear and
 * continue buttons. The lambda's fields are captured at construction, and create copies them into
 * a fresh instance that holds the scope. The body never suspends: it updates views, may start a
 * purchase check on the io dispatcher for users who are not VIP, and removes three preference keys
 * in one edit.
 */
package app.home;

import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.synonex.videoinspector.activity.MainActivity;
import com.synonex.videoinspector.databinding.ActivityMainAlarmsBinding;

import account.LoginInfo;

import app.common.StringFormat;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.lambdas.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.lambdas.Dispatchers;
import app.prefs.AppSettings;
import app.util2.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import app.account.AccountManager;

public final class ShowUnfinishedWorkCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public final MainActivity activity;
  public final Uri videoUri;
  public final boolean resumeFlag;
  public final int mode;
  public final String cacheName;
  /**
   * Set by create, not by the constructor; the body reads it from there.
   */
  public Object coroutineScope;
  public final AppSettings prefsHolder;

  public ShowUnfinishedWorkCoroutine(Continuation continuation, MainActivity mainActivity, String cacheName,
          Uri videoUri, int mode, boolean z, AppSettings prefsHolder) {
      super(2, continuation);
      this.activity = mainActivity;
      this.cacheName = cacheName;
      this.videoUri = videoUri;
      this.mode = mode;
      this.resumeFlag = z;
      this.prefsHolder = prefsHolder;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
      // Each launch gets its own copy of the captured fields plus the scope object.
      ShowUnfinishedWorkCoroutine coroutine = new ShowUnfinishedWorkCoroutine(continuation,
              this.activity, this.cacheName, this.videoUri, this.mode, this.resumeFlag, this.prefsHolder);
      coroutine.coroutineScope = obj;
      return coroutine;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
      // Runs the body straight through with Unit as the result, which works because the body has
      // no suspension points.
      ShowUnfinishedWorkCoroutine coroutine = (ShowUnfinishedWorkCoroutine)
              create((CoroutineScope) obj, (Continuation) obj2);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
      // Rethrows if the incoming result is a failure, before any view is touched.
      ResultKt.throwOnFailure(result);
      CoroutineScope scope = (CoroutineScope) this.coroutineScope;
      Uri uri = this.videoUri;
      int mode = this.mode;
      boolean resumeFlag = this.resumeFlag;

      final MainActivity activity = this.activity;
      ActivityMainAlarmsBinding binding = activity.getAlarmsBinding();
      com.bumptech.glide.d_2.A(binding.alarmContainer);

      ConstraintLayout unfinishedLayout = binding.unfinishedLayout;
      unfinishedLayout.setVisibility(View.VISIBLE);

      StringBuilder sb = new StringBuilder("我们检测到上次的制作未完成就退出了，您可以点击继续制作，或者清理上次的 ");
      String message = StringFormat.joinParts(sb, this.cacheName, " 缓存哦～");
      binding.unfinishedMessage.setText(message);
      // The tag is set to the cache name, so anything holding the layout can read which cache the
      // prompt refers to.
      unfinishedLayout.setTag(this.cacheName);

      // Clear gets AlarmsClickAction type 0. Continue gets a PickerClickListener carrying the
      // mode, flag and video uri captured at construction, along with the layout.
      com.bumptech.glide.d_2.o(binding.btnClear,
              new AlarmsClickAction(0, activity, unfinishedLayout));

      com.bumptech.glide.d_2.o(binding.btnContinue,
              new PickerClickListener(activity, mode, resumeFlag, uri, unfinishedLayout));


      LoginInfo loginInfo = AccountManager.getLoginInfo();
      // The purchase check is skipped only for logged-in VIP users; logged-out users are treated
      // as not VIP.
      if (loginInfo == null || !loginInfo.isVip()) {
          LifecycleCoroutineScope lifecycleCoroutineScope = LifecycleOwnerKt.getLifecycleScope(activity);
          CoroutineLauncher.launch(lifecycleCoroutineScope,
                  Dispatchers.io,
                  new PurchaseCheckCoroutine(null, activity, uri, binding), 2);
      }

      String[] keysToRemove = new String[]{
              "enter_main_func_tran_path",
              "enter_main_func_tran_step",
              "hide_discard_frame",
      };

      // All three removals go into one editor. apply() writes them as a batch without blocking the
      // caller.
      SharedPreferences.Editor editor = ((SharedPreferences) this.prefsHolder.prefs).edit();
      int index = 0;
      // Matches the array length of 3; adding a key to the array without changing this leaves the
      // new key in place.
      int count = 3;

      while (index < count) {
          editor.remove(keysToRemove[index]);
          ++index;
      }

      editor.apply();

      return Unit.INSTANCE;
  }
}
