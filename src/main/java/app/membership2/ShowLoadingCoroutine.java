/*
 * Shows the resolve_err_order_resend_failed toast and then hides the loading indicator on the
 * poller's activity; it shows no loading view of its own. create builds a fresh copy with the
 * scope, and invoke runs it at once.
 */
package app.membership2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import app.util2.ResultKt;
import com.synonex.videoinspector.R;

public final class ShowLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object scope;

  public final AlipayOrderPoller host;

  public ShowLoadingCoroutine(
      final AlipayOrderPoller host,
      final Continuation completion
  ) {
    super(2, completion);
    this.host = host;
  }

  @Override
  public final Continuation create(final Object value, final Continuation completion) {
    ShowLoadingCoroutine coroutine = new ShowLoadingCoroutine(this.host, completion);
    coroutine.scope = value;
    return coroutine;
  }

  @Override
  public final Object invoke(final Object p1, final Object p2) {
    ShowLoadingCoroutine coroutine = (ShowLoadingCoroutine) create((CoroutineScope) p1, (Continuation) p2);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    // A failed resume value is rethrown before either UI call.
    ResultKt.throwOnFailure(result);

    final AlipayOrderPoller host = this.host;
    // Toast first, then hide, the same order as ResetPayUiCoroutine.
    host.activity.showToast(R.string.resolve_err_order_resend_failed);
    host.activity.hideLoading();

    return Unit.INSTANCE;
  }
}
