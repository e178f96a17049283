/*
 * A coroutine body that hides the loading indicator and shows a toast, built either from a string
 * resource or from a plain message as chosen by useResId. Unlike the other bodies here it keeps no
 * scope: create copies all four values into a new instance, and invoke runs it at once.
 */
package app.membership2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import app.util2.ResultKt;

public final class RefreshPayCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final MembershipPagePresenter presenter;
  /**
   * When true, messageRes is shown and message is ignored; when false, message is shown and
   * messageRes is ignored.
   */
  public final boolean useResId;
  public final int messageRes;
  public final String message;

  public RefreshPayCoroutine(
      final MembershipPagePresenter presenter,
      final boolean useResId,
      final int messageRes,
      final String message,
      final Continuation completion
  ) {
    super(2, completion);
    this.presenter = presenter;
    this.useResId = useResId;
    this.messageRes = messageRes;
    this.message = message;
  }

  @Override
  public final Continuation create(final Object value,
                                 final Continuation completion) {
    return new RefreshPayCoroutine(this.presenter, this.useResId, this.messageRes, this.message, completion);
  }

  @Override
  public final Object invoke(final Object p1, final Object p2) {
    RefreshPayCoroutine coroutine = (RefreshPayCoroutine) create((CoroutineScope) p1, (Continuation) p2);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    ResultKt.throwOnFailure(result);

    final MembershipPagePresenter presenter = this.presenter;
    // Loading is hidden on both branches, before the toast appears.
    presenter.activity.hideLoading();
    if (this.useResId) {
      presenter.activity.showToast(this.messageRes);
    } else {
      presenter.activity.showToast(this.message);
    }
    return Unit.INSTANCE;
  }
}
