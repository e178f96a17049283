package gif.snippet;

import app.coroutine.SuspendableContinuation;

import coroutines.Continuation;

/**
 * Continuation frame for previewFrame. frameSource and frameIndex keep their values across a
 * suspension.
 */
public final class GifSnippetContinuation extends SuspendableContinuation {

  public final SpecificFramePreviewer owner;

  public Object result;

  public SpecificFramePreviewer frameSource;

  public int frameIndex;

  public int label;

  public GifSnippetContinuation(
      SpecificFramePreviewer $this,
      Continuation $completion
  ) {
    super($completion);
    this.owner = $this;
  }


  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // The sign bit marks a resume, and previewFrame is re-entered with this frame.
    this.label |= Integer.MIN_VALUE;
    return this.owner.previewFrame(0, this);
  }

}
