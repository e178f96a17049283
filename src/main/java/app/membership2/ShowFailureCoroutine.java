/*
 * Reports an unknown payment failure by showing the pay_failure_unknown toast and hiding the
 * loading indicator. It reaches the activity through the shared MembershipPayContext rather than
 * an AlipayOrderPoller. create and invoke make and run a fresh copy carrying that context and the
 * new scope.
 */
package app.membership2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import app.util2.ResultKt;
import com.synonex.videoinspector.R;

public final class ShowFailureCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object scope;

  /**
   * The shared payment context; only its activity is used here.
   */
  public final MembershipPayContext payContext;

  public ShowFailureCoroutine(final Continuation completion, final MembershipPayContext payContext) {
    super(2, completion);
    this.payContext = payContext;
  }

  @Override
  public final Continuation create(final Object value, final Continuation completion) {
    final ShowFailureCoroutine coroutine = new ShowFailureCoroutine(completion, this.payContext);
    coroutine.scope = value;
    return coroutine;
  }

  @Override
  public final Object invoke(final Object p1, final Object p2) {
    ShowFailureCoroutine coroutine = (ShowFailureCoroutine) create((CoroutineScope) p1, (Continuation) p2);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    // Rethrows a failed resume value before the toast.
    ResultKt.throwOnFailure(result);

    final MembershipPayContext payContext = this.payContext;

    payContext.activity.showToast(R.string.membership_page_pay_failure_unknown);
    payContext.activity.hideLoading();
    return Unit.INSTANCE;
  }
}
