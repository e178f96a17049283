/*
 * A coroutine body that grants membership for a given order response. It passes the order,
 * together with the poller's orderRepo and current plan item, to settings.grantMembership. create
 * copies host and order into a fresh instance with the new scope, and invoke runs that instance at
 * once.
 */
package app.membership2;

import account.QueryOrderResponse;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import app.util2.ResultKt;

public final class ProcessOrderCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object scope;

  public final AlipayOrderPoller host;
  /**
   * Captured at construction and carried into every copy made by create.
   */
  public final QueryOrderResponse order;

  public ProcessOrderCoroutine(
      final Continuation completion,
      final AlipayOrderPoller host,
      final QueryOrderResponse order
  ) {
    super(2, completion);
    this.host = host;
    this.order = order;
  }

  @Override
  public final Continuation create(final Object value,
                                 final Continuation completion) {
    ProcessOrderCoroutine coroutine = new ProcessOrderCoroutine(completion, this.host, this.order);
    coroutine.scope = value;
    return coroutine;
  }

  @Override
  public final Object invoke(final Object p1, final Object p2) {
    ProcessOrderCoroutine coroutine = (ProcessOrderCoroutine) create((CoroutineScope) p1, (Continuation) p2);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    // A failed resume value is rethrown before any membership is granted.
    ResultKt.throwOnFailure(result);

    final AlipayOrderPoller host = this.host;
    // Unlike the fallback in AlipayQueryCoroutine, this path uses the real order and is not
    // limited to pid 111.
    host.settings.grantMembership(order, host.orderRepo, host.callback);
    return Unit.INSTANCE;
  }
}
