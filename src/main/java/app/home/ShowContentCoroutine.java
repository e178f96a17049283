/*
 * Coroutine body that makes the purchased notice in the alarms binding visible (0 is
 * View.VISIBLE). PurchaseCheckCoroutine launches it on the main dispatcher once a single purchase
 * is found. create copies the binding and keeps the scope, and invokeSuspend completes without
 * suspending.
 */
package app.home;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util2.ResultKt;
import com.synonex.videoinspector.databinding.ActivityMainAlarmsBinding;

public final class ShowContentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object scope;
   public final ActivityMainAlarmsBinding binding;

   public ShowContentCoroutine(Continuation completion, ActivityMainAlarmsBinding binding) {
      super(2, completion);
      this.binding = binding;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      ShowContentCoroutine coroutine = new ShowContentCoroutine(completion, this.binding);
      coroutine.scope = value;
      return coroutine;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((ShowContentCoroutine)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      this.binding.purchasedAlarm.setVisibility(0);
      return Unit.INSTANCE;
   }
}
