/*
 * Coroutine body that shows the upgrade dialog for the given upgrade response, but only when the
 * home activity is the current activity on the app's activity stack. Otherwise it just logs the
 * current activity under HomeUpgradeCtrl, so the offer is skipped rather than queued. create
 * copies the activity and the upgrade info and keeps the scope; invokeSuspend completes without
 * suspending.
 */
package app.home;

import android.app.Activity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.logging.LogWriter;
import app.media.ActivityStack;
import app.media.Logger;
import app.upgrade.UpgradeResponse;
import app.util2.AppUtils;
import app.util2.ResultKt;
import app.util2.ObjectUtil;
import com.synonex.videoinspector.aboutus.UpgradeDialog;
import com.synonex.videoinspector.activity.MainActivity;

public final class UpgradeDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object scope;
   public final MainActivity activity;
   public final UpgradeResponse upgradeInfo;

   public UpgradeDialogCoroutine(Continuation completion, MainActivity activity, UpgradeResponse upgradeInfo) {
      super(2, completion);
      this.activity = activity;
      this.upgradeInfo = upgradeInfo;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      UpgradeDialogCoroutine coroutine = new UpgradeDialogCoroutine(completion, this.activity, this.upgradeInfo);
      coroutine.scope = value;
      return coroutine;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((UpgradeDialogCoroutine)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      Activity currentActivity = ActivityStack.currentActivity;
      MainActivity activity = this.activity;
      // Only show the dialog while the home screen is in front
      if (ObjectUtil.equals(currentActivity, activity)) {
         UpgradeDialog dialog = new UpgradeDialog(activity, this.upgradeInfo);
         // The dialog is shown through the activity's support fragment manager under the tag
         // UpgradeDialog, so it lives as a fragment of the home activity.
         dialog.show(dialog.activity.getSupportFragmentManager(), "UpgradeDialog");
      } else {
         // currentActivity may be null, which logs as "current activity:null".
         String message = "current activity:" + currentActivity;
         LogWriter sink = Logger.sink;
         AppUtils.logInfo("HomeUpgradeCtrl", message);
      }

      return Unit.INSTANCE;
   }
}
