package app.membership2;

import app.cont.Completion;
import app.coroutine.SuspendBlock;
import app.dialog.TextLoadingDialogConfigurer;
import app.func.TwoArgFunction;
import app.lambdas.TaskScope;
import app.lang.UnitValue;
import app.util2.ResultUtil;
import com.synonex.videoinspector.R;
import com.synonex.videoinspector.membership.open.MembershipActivity;

public final class ShowSnackbarCoroutine extends SuspendBlock implements TwoArgFunction {
  public Object scope;

  public final AlipayOrderPoller host;

  public ShowSnackbarCoroutine(
      final AlipayOrderPoller host,
      final Completion completion
  ) {
    super(2, completion);
    this.host = host;
  }

  @Override
  public final Completion create(final Object value,
                                 final Completion completion) {
    ShowSnackbarCoroutine coroutine = new ShowSnackbarCoroutine(this.host, completion);
    coroutine.scope = value;
    return coroutine;
  }

  @Override
  public final Object invoke(final Object p1, final Object p2) {
    ShowSnackbarCoroutine coroutine = (ShowSnackbarCoroutine) create((TaskScope) p1, (Completion) p2);
    UnitValue unit = UnitValue.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    ResultUtil.throwOnFailure(result);

    final MembershipActivity activity = this.host.activity;
    activity.showDialog(new TextLoadingDialogConfigurer(activity.getString(R.string.action_msg_query_order), true, null));
    return UnitValue.INSTANCE;
  }
}
