package app.membership2;

import account.QueryOrderResponse;
import app.cont.Completion;
import app.coroutine.SuspendBlock;
import app.func.TwoArgFunction;
import app.lambdas.TaskScope;
import app.lang.UnitValue;
import app.util2.ResultUtil;

public final class ProcessOrderCoroutine extends SuspendBlock implements TwoArgFunction {
  public Object scope;

  public final AlipayOrderPoller host;
  public final QueryOrderResponse order;

  public ProcessOrderCoroutine(
      final Completion completion,
      final AlipayOrderPoller host,
      final QueryOrderResponse order
  ) {
    super(2, completion);
    this.host = host;
    this.order = order;
  }

  @Override
  public final Completion create(final Object value,
                                 final Completion completion) {
    ProcessOrderCoroutine coroutine = new ProcessOrderCoroutine(completion, this.host, this.order);
    coroutine.scope = value;
    return coroutine;
  }

  @Override
  public final Object invoke(final Object p1, final Object p2) {
    ProcessOrderCoroutine coroutine = (ProcessOrderCoroutine) create((TaskScope) p1, (Completion) p2);
    UnitValue unit = UnitValue.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    ResultUtil.throwOnFailure(result);

    final AlipayOrderPoller host = this.host;
    host.settings.grantMembership(order, host.orderRepo, host.callback);
    return UnitValue.INSTANCE;
  }
}
