/*
 * Suspending block that makes the upgrade dialog's progress view visible. create returns a fresh
 * copy holding the new completion and scope, and invoke builds that copy and runs its body
 * straight away.
 */
package app.upgrade;

import com.synonex.videoinspector.aboutus.UpgradeDialog;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util2.ResultKt;

public final class UpgradeProgressShowLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object scope;
   public final UpgradeDialog dialog;

   public UpgradeProgressShowLambda(UpgradeDialog dialog, Continuation completion) {
      super(2, completion);
      this.dialog = dialog;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      UpgradeProgressShowLambda lambda = new UpgradeProgressShowLambda(this.dialog, completion);
      lambda.scope = value;
      return lambda;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      UpgradeProgressShowLambda lambda = (UpgradeProgressShowLambda)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      // The body has no suspension point, so it finishes inside this call and Unit is returned.
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // result is checked by ResultKt.throwOnFailure before the view is shown; the 0 passed below
      // is View.VISIBLE.
      ResultKt.throwOnFailure(result);
      CoroutineScope coroutineScope = (CoroutineScope)this.scope;
      this.dialog.getBinding().progressView.setVisibility(0);
      return Unit.INSTANCE;
   }
}
