/*
 * Suspending block that puts a fixed message into the upgrade dialog's tip view, makes the view
 * visible and shows the same message as a toast through the dialog's activity. create makes a
 * fresh copy bound to a new completion and scope, and invoke runs that copy's body at once.
 */
package app.upgrade;

import android.widget.TextView;

import com.synonex.videoinspector.aboutus.UpgradeDialog;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util2.ResultKt;

public final class UpgradeAuthPromptLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object scope;
   public final UpgradeDialog dialog;

   public UpgradeAuthPromptLambda(UpgradeDialog dialog, Continuation completion) {
      super(2, completion);
      this.dialog = dialog;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      UpgradeAuthPromptLambda lambda = new UpgradeAuthPromptLambda(this.dialog, completion);
      lambda.scope = value;
      return lambda;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      UpgradeAuthPromptLambda lambda = (UpgradeAuthPromptLambda)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      // The body has no suspension point, so calling invokeSuspend directly completes it, and
      // invoke returns Unit.
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The resumed result goes through ResultKt.throwOnFailure before any view is changed.
      ResultKt.throwOnFailure(result);
      CoroutineScope coroutineScope = (CoroutineScope)this.scope;
      UpgradeDialog dialog = this.dialog;
      TextView tipView = dialog.getBinding().tipView;
      tipView.setText("\u9700\u8981\u6388\u6743\u624d\u80fd\u5b89\u88c5\u5347\u7ea7\u5305\u54e6\uff5e");
      // 0 is View.VISIBLE.
      tipView.setVisibility(0);
      dialog.activity.showToast("\u9700\u8981\u6388\u6743\u624d\u80fd\u5b89\u88c5\u5347\u7ea7\u5305\u54e6\uff5e");
      return Unit.INSTANCE;
   }
}
