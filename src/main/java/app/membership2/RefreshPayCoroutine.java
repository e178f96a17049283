package app.membership2;

import app.cont.Completion;
import app.coroutine.SuspendBlock;
import app.func.TwoArgFunction;
import app.lambdas.TaskScope;
import app.lang.UnitValue;
import app.util2.ResultUtil;

public final class RefreshPayCoroutine extends SuspendBlock implements TwoArgFunction {
  public final MembershipPagePresenter presenter;
  public final boolean useResId;
  public final int messageRes;
  public final String message;

  public RefreshPayCoroutine(
      final MembershipPagePresenter presenter,
      final boolean useResId,
      final int messageRes,
      final String message,
      final Completion completion
  ) {
    super(2, completion);
    this.presenter = presenter;
    this.useResId = useResId;
    this.messageRes = messageRes;
    this.message = message;
  }

  @Override
  public final Completion create(final Object value,
                                 final Completion completion) {
    return new RefreshPayCoroutine(this.presenter, this.useResId, this.messageRes, this.message, completion);
  }

  @Override
  public final Object invoke(final Object p1, final Object p2) {
    RefreshPayCoroutine coroutine = (RefreshPayCoroutine) create((TaskScope) p1, (Completion) p2);
    UnitValue unit = UnitValue.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    ResultUtil.throwOnFailure(result);

    final MembershipPagePresenter presenter = this.presenter;
    presenter.activity.hideLoading();
    if (this.useResId) {
      presenter.activity.showToast(this.messageRes);
    } else {
      presenter.activity.showToast(this.message);
    }
    return UnitValue.INSTANCE;
  }
}
