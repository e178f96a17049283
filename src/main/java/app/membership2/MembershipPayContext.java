/*
 * Holds the shared state of one membership payment flow: the activity, the presenter, a
 * main-thread Handler, and the current order query, which PayCancelHelper clears on cancel.
 */
package app.membership2;

import android.os.Handler;
import android.os.Looper;

import com.synonex.videoinspector.membership.open.MembershipActivity;
import payment.wxquery.OrderQueryController;

public final class MembershipPayContext {

  /** Set to null once the order query is cancelled. */
  public OrderQueryController orderQuery;
  public final MembershipActivity activity;
  public final MembershipPagePresenter callback;
  public final Handler handler;

  public MembershipPayContext(
      final MembershipActivity activity,
      final MembershipPagePresenter callback
  ) {
    this.activity = activity;
    this.callback = callback;
    // Bound to the main looper, so posted work runs on the UI thread whichever thread builds this
    // context.
    this.handler = new Handler(Looper.getMainLooper());
  }
}
