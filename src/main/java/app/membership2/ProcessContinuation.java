/*
 * Continuation state for FuncUsageRepo.fetchUsedTimes. Its fields keep values for that method
 * across a suspension, and invokeSuspend stores the resume value, flags state and calls the method
 * again.
 */
package app.membership2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.prefs.AppSettings;

public final class ProcessContinuation extends ContinuationImpl {
  /**
   * funcKey, settings, funcName, uniKey and step are kept for fetchUsedTimes to resume with;
   * nothing in this class reads them.
   */
  public String funcKey;
  public AppSettings settings;
  public String funcName;
  public String uniKey;
  public int step;

  public Object result;
  public int state;
  public final FuncUsageRepo repo;

  public ProcessContinuation(final FuncUsageRepo funcUsageRepo,
                      final Continuation completion
  ) {
    super(completion);
    this.repo = funcUsageRepo;
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    this.result = result;
    // flag the call as a resumption
    state |= 0x80000000;
    // The first argument is null on every resumption.
    return repo.fetchUsedTimes(null, this);
  }
}
