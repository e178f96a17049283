/*
 * Coroutine body that asks the membership controller to refresh the membership view of the
 * activity. Unlike most coroutines here, create does not keep the scope value; it forwards only
 * the controller and the activity. invoke builds that copy and runs it at once, and invokeSuspend
 * completes without suspending.
 */
package app.home;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.util2.ResultKt;
import com.synonex.videoinspector.activity.MainActivity;

public final class LaunchRecorderCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MainActivity activity;
   public final MembershipController membershipController;

   public LaunchRecorderCoroutine(MembershipController membershipController, MainActivity activity, Continuation completion) {
      super(2, completion);
      this.membershipController = membershipController;
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The scope argument is dropped because the body never needs it.
      return new LaunchRecorderCoroutine(this.membershipController, this.activity, completion);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((LaunchRecorderCoroutine)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      this.membershipController.refreshMembershipView(this.activity);
      return Unit.INSTANCE;
   }
}
