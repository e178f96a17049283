/*
 * A coroutine body that hides the loading indicator and then shows the captured uniKey string
 * itself as a toast on the poller's activity. create carries host and uniKey into a fresh copy
 * with the new scope, and invoke runs it at once.
 */
package app.membership2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import app.util2.ResultKt;

public final class SendUniKeyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object scope;

  public final AlipayOrderPoller host;
  /**
   * Shown as the toast text exactly as given, with nothing added around it.
   */
  public final String uniKey;

  public SendUniKeyCoroutine(
      final Continuation completion,
      final AlipayOrderPoller host,
      final String uniKey
  ) {
    super(2, completion);
    this.host = host;
    this.uniKey = uniKey;
  }

  @Override
  public final Continuation create(final Object value,
                                 final Continuation completion) {
    SendUniKeyCoroutine coroutine = new SendUniKeyCoroutine(completion, this.host, this.uniKey);
    coroutine.scope = value;
    return coroutine;
  }

  @Override
  public final Object invoke(final Object p1, final Object p2) {
    SendUniKeyCoroutine coroutine = (SendUniKeyCoroutine) create((CoroutineScope) p1, (Continuation) p2);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    // A failed resume value is rethrown, so neither UI call runs.
    ResultKt.throwOnFailure(result);

    final AlipayOrderPoller host = this.host;
    host.activity.hideLoading();
    host.activity.showToast(uniKey);
    return Unit.INSTANCE;
  }
}
