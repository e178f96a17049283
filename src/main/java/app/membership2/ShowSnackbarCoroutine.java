/*
 * Opens a text loading dialog with the action_msg_query_order string on the poller's activity; no
 * snackbar is involved. create copies host into a fresh instance with the scope, invoke runs it at
 * once, and invokeSuspend rethrows a failed resume value before building the dialog.
 */
package app.membership2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.dialog.TextLoadingDialogConfigurer;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import app.util2.ResultKt;
import com.synonex.videoinspector.R;
import com.synonex.videoinspector.membership.open.MembershipActivity;

public final class ShowSnackbarCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object scope;

  public final AlipayOrderPoller host;

  public ShowSnackbarCoroutine(
      final AlipayOrderPoller host,
      final Continuation completion
  ) {
    super(2, completion);
    this.host = host;
  }

  @Override
  public final Continuation create(final Object value,
                                 final Continuation completion) {
    ShowSnackbarCoroutine coroutine = new ShowSnackbarCoroutine(this.host, completion);
    coroutine.scope = value;
    return coroutine;
  }

  @Override
  public final Object invoke(final Object p1, final Object p2) {
    ShowSnackbarCoroutine coroutine = (ShowSnackbarCoroutine) create((CoroutineScope) p1, (Continuation) p2);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    ResultKt.throwOnFailure(result);

    final MembershipActivity activity = this.host.activity;
    // The string is resolved from the activity when the body runs, so it follows the activity's
    // current resources; the dialog gets true where AlipayQueryCoroutine passes false to its plain
    // text dialog.
    activity.showDialog(new TextLoadingDialogConfigurer(activity.getString(R.string.action_msg_query_order), true, null));
    return Unit.INSTANCE;
  }
}
