package app.membership2;

import app.cont.Completion;
import app.coroutine.SuspendBlock;
import app.func.TwoArgFunction;
import app.lambdas.TaskScope;
import app.lang.UnitValue;
import app.util2.ResultUtil;
import com.synonex.videoinspector.R;

public final class ResetPayUiCoroutine extends SuspendBlock implements TwoArgFunction {
  public Object scope;

  public final AlipayOrderPoller host;

  public ResetPayUiCoroutine(
      final AlipayOrderPoller host,
      final Completion completion
  ) {
    super(2, completion);
    this.host = host;
  }

  @Override
  public final Completion create(final Object value,
                                 final Completion completion) {
    ResetPayUiCoroutine coroutine = new ResetPayUiCoroutine(this.host, completion);
    coroutine.scope = value;
    return coroutine;
  }

  @Override
  public final Object invoke(final Object p1, final Object p2) {
    ResetPayUiCoroutine coroutine = (ResetPayUiCoroutine) create((TaskScope) p1, (Completion) p2);
    UnitValue unit = UnitValue.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    ResultUtil.throwOnFailure(result);

    final AlipayOrderPoller host = this.host;
    host.activity.showToast(R.string.msg_order_prepare);
    host.activity.hideLoading();
    return UnitValue.INSTANCE;
  }
}
