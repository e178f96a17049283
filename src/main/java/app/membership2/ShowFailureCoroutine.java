package app.membership2;

import app.cont.Completion;
import app.coroutine.SuspendBlock;
import app.func.TwoArgFunction;
import app.lambdas.TaskScope;
import app.lang.UnitValue;
import app.util2.ResultUtil;
import com.synonex.videoinspector.R;

public final class ShowFailureCoroutine extends SuspendBlock implements TwoArgFunction {
  public Object scope;

  public final MembershipPayContext payContext;

  public ShowFailureCoroutine(final Completion completion, final MembershipPayContext payContext) {
    super(2, completion);
    this.payContext = payContext;
  }

  @Override
  public final Completion create(final Object value, final Completion completion) {
    final ShowFailureCoroutine coroutine = new ShowFailureCoroutine(completion, this.payContext);
    coroutine.scope = value;
    return coroutine;
  }

  @Override
  public final Object invoke(final Object p1, final Object p2) {
    ShowFailureCoroutine coroutine = (ShowFailureCoroutine) create((TaskScope) p1, (Completion) p2);
    UnitValue unit = UnitValue.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    ResultUtil.throwOnFailure(result);

    final MembershipPayContext payContext = this.payContext;

    payContext.activity.showToast(R.string.membership_page_pay_failure_unknown);
    payContext.activity.hideLoading();
    return UnitValue.INSTANCE;
  }
}
