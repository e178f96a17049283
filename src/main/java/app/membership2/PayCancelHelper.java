/*
 * Stops a running order query for a payment context. cancelQuery clears the query's keepQuerying
 * flag and drops the context's reference, so later calls find nothing to cancel.
 */
package app.membership2;

import account.LoginInfo;
import app.media.Logger;
import payment.wxquery.OrderQueryController;

public final class PayCancelHelper {
  public boolean isCanceled;
  public final MembershipPayContext payContext;
  public final LoginInfo listener;
  public final MembershipItem item;

  public PayCancelHelper(
      final MembershipPayContext context,
      final LoginInfo listener,
      final MembershipItem item
  ) {
    this.payContext = context;
    this.listener = listener;
    this.item = item;
  }

  public final void cancelQuery() {
    MembershipPayContext payContext = this.payContext;
    OrderQueryController query = payContext.orderQuery;
    // Only acts when a query is set; a second call finds null and logs nothing.
    if (query != null) {
      Logger.logInfo("WxOrderQuery", "inform query cancel");
      // Clearing the flag tells the running controller to stop, and nulling orderQuery then marks
      // the context as having no active query.
      query.keepQuerying = false;
      payContext.orderQuery = null;
      Logger.logInfo("WechatPayCtrl", "cancel order query");
    }
  }
}
