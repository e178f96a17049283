/*
 * Coroutine body that applies d_2.A to both the alarm container and the unfinished-work layout of
 * the activity's alarms binding; the cache prompt applies the same helper to the unfinished
 * layout. It captures only the activity. create builds a fresh copy holding the scope, and invoke
 * runs it straight away, finishing without suspending.
 */
package app.home;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util2.ResultKt;
import com.bumptech.glide.d_2;
import com.synonex.videoinspector.activity.MainActivity;

public final class ClearImagesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object scope;
   public final MainActivity activity;

   public ClearImagesCoroutine(Continuation completion, MainActivity activity) {
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      ClearImagesCoroutine coroutine = new ClearImagesCoroutine(completion, this.activity);
      coroutine.scope = value;
      return coroutine;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((ClearImagesCoroutine)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      MainActivity activity = this.activity;
      d_2.A(activity.getAlarmsBinding().alarmContainer);
      d_2.A(activity.getAlarmsBinding().unfinishedLayout);
      // Returns Unit directly because the body has no suspension point.
      return Unit.INSTANCE;
   }
}
