/*
 * Continuation state for AlipayOrderPoller.queryOrder. On resume it saves the value, sets the high
 * bit of state and re-enters queryOrder with 0 and itself.
 */
package app.membership2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QueryContinuation extends ContinuationImpl {

  /**
   * host and step are left for queryOrder to fill; poller is the instance that gets re-entered.
   */
  public AlipayOrderPoller host;
  public int step;

  public Object result;
  public int state;
  public final AlipayOrderPoller poller;

  public QueryContinuation(final AlipayOrderPoller host,
                   final Continuation completion
  ) {
    super(completion);
    this.poller = host;
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    this.result = result;
    // flag the call as a resumption
    state |= 0x80000000;
    return poller.queryOrder(0, this);
  }
}
