/*
 * Continuation state for FuncUsageRepo.queryUsage. On resume it stores the value, sets the high
 * bit of state and calls queryUsage again with itself.
 */
package app.membership2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PayQueryContinuation extends ContinuationImpl {
  /**
   * Holds the value the suspended call resumed with, for queryUsage to read.
   */
  public Object result;
  public int state;
  public final FuncUsageRepo repo;

  public PayQueryContinuation(
      final FuncUsageRepo repo,
      final Continuation completion
  ) {
    super(completion);
    this.repo = repo;
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    this.result = result;
    // flag the call as a resumption
    state |= 0x80000000;
    return repo.queryUsage(this);
  }
}
