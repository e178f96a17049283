package app.membership2;

import app.cont.Completion;
import app.coroutine.SuspendBlock;
import app.func.TwoArgFunction;
import app.lambdas.TaskScope;
import app.lang.UnitValue;
import app.util2.ResultUtil;

public final class SendUniKeyCoroutine extends SuspendBlock implements TwoArgFunction {
  public Object scope;

  public final AlipayOrderPoller host;
  public final String uniKey;

  public SendUniKeyCoroutine(
      final Completion completion,
      final AlipayOrderPoller host,
      final String uniKey
  ) {
    super(2, completion);
    this.host = host;
    this.uniKey = uniKey;
  }

  @Override
  public final Completion create(final Object value,
                                 final Completion completion) {
    SendUniKeyCoroutine coroutine = new SendUniKeyCoroutine(completion, this.host, this.uniKey);
    coroutine.scope = value;
    return coroutine;
  }

  @Override
  public final Object invoke(final Object p1, final Object p2) {
    SendUniKeyCoroutine coroutine = (SendUniKeyCoroutine) create((TaskScope) p1, (Completion) p2);
    UnitValue unit = UnitValue.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    ResultUtil.throwOnFailure(result);

    final AlipayOrderPoller host = this.host;
    host.activity.hideLoading();
    host.activity.showToast(uniKey);
    return UnitValue.INSTANCE;
  }
}
