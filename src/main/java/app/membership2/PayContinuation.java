package app.membership2;

import app.cont.Completion;
import app.coroutine.SuspendableContinuation;

public final class PayContinuation extends SuspendableContinuation {
  public AlipayOrderPoller host;
  public int step;

  public Object result;
  public int state;
  public final AlipayOrderPoller poller;

  public PayContinuation(final AlipayOrderPoller alipayOrderPoller, final Completion completion) {
    super(completion);
    this.poller = alipayOrderPoller;
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    this.result = result;
    // flag the call as a resumption
    state |= 0x80000000;
    return poller.waitAndQueryRemain(0, this);
  }
}
