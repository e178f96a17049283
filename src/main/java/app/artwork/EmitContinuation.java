/*
 * Resumption frame for PreviewFrameCollector.emit: it keeps the owning collector and the last
 * resume value, and on resume calls emit again with itself as the continuation.
 */
package app.artwork;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {

  public final PreviewFrameCollector owner;

  public Object result;

  public int label;

  public EmitContinuation(
      PreviewFrameCollector $this,
      Continuation $completion
  ) {
    super($completion);
    this.owner = $this;
  }


  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // Setting the sign bit of label marks this frame as being resumed, while the low bits keep the
    // step number.
    this.label |= Integer.MIN_VALUE;
    // Passes null as the value and this frame as the continuation.
    return this.owner.emit(null, this);
  }

}
