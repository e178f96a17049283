/*
 * Resumption frame for SpecificFramePreviewer.previewFrame, holding the owner and the last resume
 * value, with fields for a previewer and a frame index.
 */
package gif.snippet;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class GifSnippetContinuation extends ContinuationImpl {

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
    this.label |= Integer.MIN_VALUE;
    // Re-enters previewFrame with 0 and this frame, after label's sign bit has been set to mark
    // the resume.
    return this.owner.previewFrame(0, this);
  }

}
