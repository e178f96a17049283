/*
 * Decides what the user sees once the Alipay order poller has counted query failures. The decision
 * rests on the poller's failCount and on whether the network is up: it either grants membership
 * directly for the pid-111 item or shows a dialog with one of two error strings. create copies the
 * scope into a fresh instance, and invoke builds that instance and runs invokeSuspend at once. All
 * state comes from the shared AlipayOrderPoller host: failCount, activity, callback, orderRepo and
 * settings.
 */
package app.membership2;

import account.LoginInfo;
import account.QueryOrderResponse;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.dialog.TextDialogConfigurer;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import app.net.NetworkUtils;
import app.media.Logger;
import app.util2.ResultKt;
import com.synonex.videoinspector.R;
import com.synonex.videoinspector.membership.open.MembershipActivity;

public final class AlipayQueryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  /**
   * Set by create to the scope passed in; invokeSuspend never reads it.
   */
  public Object scope;

  public final AlipayOrderPoller host;

  public AlipayQueryCoroutine(
      final AlipayOrderPoller host,
      final Continuation completion
  ) {
    super(2, completion);
    this.host = host;
  }

  @Override
  public final Continuation create(final Object value, final Continuation completion) {
    AlipayQueryCoroutine coroutine = new AlipayQueryCoroutine(this.host, completion);
    coroutine.scope = value;
    return coroutine;
  }

  @Override
  public final Object invoke(final Object p1, final Object p2) {
    // invoke always runs a fresh copy made by create, never this instance itself.
    AlipayQueryCoroutine coroutine = (AlipayQueryCoroutine) create((CoroutineScope) p1, (Continuation) p2);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    // Rethrows if the resume value carries a failure, so the body only runs on a successful start.
    ResultKt.throwOnFailure(result);

    final AlipayOrderPoller host = this.host;
    Logger.logInfo("AlipayCtrl", "no query times netFail:" + host.failCount);
    int failCount = host.failCount;
    MembershipActivity activity = host.activity;
    String msg;
    // after more than 15 failed queries with a working network
    if (failCount > 15
        && NetworkUtils.isNetworkAvailable(activity)) {
      MembershipItem item = host.callback;
      // Only the pid-111 item skips the dialog: with failCount 16 and the network up, it is
      // granted from a new QueryOrderResponse built from the uid alone, and the method returns
      // before any dialog.
      if (item.isLifetime()) {
        Logger.logInfo("AlipayCtrl", "take it success for once payitem");
        LoginInfo orderRepo = host.orderRepo;
        QueryOrderResponse order = new QueryOrderResponse(orderRepo.getUid());
        host.settings.grantMembership(order, orderRepo, item);
        return Unit.INSTANCE;
      }
      // Other items past 15 failures get the no-order message; a failCount of 15 or less, or no
      // network, falls to the generic message below.
      msg = activity.getString(R.string.action_err_alipay_no_order);
    } else {
      msg = activity.getString(R.string.action_err_alipay_no);
    }
    // Both message branches end here in the same non-cancelable-flagged dialog; only the text
    // differs.
    activity.showDialog(
            new TextDialogConfigurer(msg, "\u6211\u77e5\u9053\u4e86", false, null));
    return Unit.INSTANCE;
  }
}
